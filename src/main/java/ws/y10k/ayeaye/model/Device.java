/*
 * Pairs one device's IP address string with its display name, both fixed at construction.
 */
package ws.y10k.ayeaye.model;

public class Device {

	private String ip;
	private String name;

	public Device(String ip, String name){
		this.ip = ip;
		this.name = name;
	}

	public String getIp(){
		return ip;
	}

	public String getName(){
		return name;
	}
}
