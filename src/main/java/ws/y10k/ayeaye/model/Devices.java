/*
 * Keeps devices in a map keyed by IP string, so adding an existing IP replaces the earlier device;
 * lookups and pings report failure by throwing.
 */
package ws.y10k.ayeaye.model;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;

public class Devices {

	private HashMap<String,Device> devices = new HashMap<String,Device>();

	public void addDevice(String ip, String name){
		devices.put(ip, new Device(ip, name));
	}

	public void ping(String ip) throws Exception{
		// The default timeout is 5000 ms.
		ping(ip, 5000);
	}

	public void ping(String ip, int timeout) throws Exception{
		// getByName can also throw for a host it cannot resolve; isReachable takes its timeout in
		// milliseconds.
		if (!InetAddress.getByName(ip).isReachable(timeout))
			throw new Exception("Device " + ip + " not reachable");
	}

	public Device searchDevice(String ip) throws Exception{
		Device device = devices.get(ip);
		if (device == null)
			throw new Exception("Device " + ip + " not found");
		return device;
	}

	public Iterator<String> listDevices(){
		return devices.keySet().iterator();
	}

	public void removeDevice(String ip){
		devices.remove(ip);
	}
}
