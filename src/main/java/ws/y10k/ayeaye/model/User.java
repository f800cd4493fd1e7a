/*
 * Holds a user's username, display name and password exactly as given; the fields are set once in
 * the constructor and only read afterwards.
 */
package ws.y10k.ayeaye.model;

public class User {

	private String username;
	private String name;
	private String password;

	public User(String username, String name, String password){
		this.username = username;
		this.name = name;
		this.password = password;
	}

	public String getUsername(){
		return username;
	}

	public String getName(){
		return name;
	}

	public String getPassword(){
		return password;
	}
}
