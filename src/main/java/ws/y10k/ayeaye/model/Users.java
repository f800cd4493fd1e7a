/*
 * Keeps users in a map keyed by username, so a later addUser with the same username replaces the
 * earlier user.
 */
package ws.y10k.ayeaye.model;

import java.util.HashMap;

public class Users {

	private HashMap<String,User> users = new HashMap<String,User>();

	public void addUser(String username, String name, String password){
		users.put(username, new User(username, name, password));
	}

	public void authenticateUser(String username, String password) throws Exception{
		User user = users.get(username);
		// The null check must come first to avoid dereferencing a missing user; unknown name and
		// wrong password give the same message.
		if (user == null || !user.getPassword().equals(password))
			throw new Exception("Wrong username or password");
	}

	public User searchUser(String username) throws Exception{
		User user = users.get(username);
		if (user == null)
			throw new Exception("User " + username + " not found");
		return user;
	}

	/**
	 * Removing a username that is not present leaves the map unchanged.
	 */
	public void removeUser(String username){
		users.remove(username);
	}
}
