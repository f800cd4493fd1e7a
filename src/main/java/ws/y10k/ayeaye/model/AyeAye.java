/*
 * Runs named operations on a user store and a device store. listOperations describes each
 * operation's arguments and fills the private name-to-index map that exec switches on, so it must
 * run before exec. exec logs its arguments with any Password masked, calls Users or Devices, and
 * returns a map of results.
 */
package ws.y10k.ayeaye.model;

import java.util.HashMap;
import java.util.Iterator;

public class AyeAye {

	/**
	 * Both stores live for the life of this instance, so users and devices added by one exec call
	 * are seen by later calls.
	 */
	private Users users = new Users();
	private Devices devices = new Devices();
	
	// Filled by listOperations(); maps each operation name to its switch index in exec()
	private HashMap<String,Integer> operationMap = new HashMap<String, Integer>();
		
	public AyeAye(){
		
	}
	
	public HashMap<String,String[]> listOperations(){
		// Each spec is a flat array of type-name and argument-name pairs; for example, ADDUSER
		// takes three String arguments named Username, Name and Password.
		HashMap<String,String[]> opers= new HashMap<String,String[]>();
		
		String[] addUserArgs={"java.lang.String","Username","java.lang.String","Name","java.lang.String","Password"};
		operationMap.put("ADDUSER", 0);
		opers.put("ADDUSER", addUserArgs);
		
		String[] loginArgs={"java.lang.String","Username","java.lang.String","Password"};
		operationMap.put("LOGIN", 1);
		opers.put("LOGIN", loginArgs);
		
		String[] searchUserArgs={"java.lang.String","Username"};
		opers.put("SEARCHUSER", searchUserArgs);
		operationMap.put("SEARCHUSER", 2);

		String[] delUserArgs={"java.lang.String","Username"};
		operationMap.put("DELUSER", 3);
		opers.put("DELUSER", delUserArgs);
		
		String[] addDeviceArgs={"java.lang.String","IP","java.lang.String","Name"};
		operationMap.put("ADDDEVICE", 4);
		opers.put("ADDDEVICE", addDeviceArgs);
		
		String[] pingDeviceArgs={"java.lang.String","IP","java.lang.String","Timeout"};
		operationMap.put("PINGDEVICE", 5);
		opers.put("PINGDEVICE", pingDeviceArgs);
		
		String[] searchDeviceArgs={"java.lang.String","IP"};
		operationMap.put("SEARCHDEVICE", 6);
		opers.put("SEARCHDEVICE", searchDeviceArgs);
		
		String[] listDevicesArgs={};
		operationMap.put("LISTDEVICES", 7);
		opers.put("LISTDEVICES", listDevicesArgs);
		
		String[] delDeviceArgs={"java.lang.String","IP"};
		operationMap.put("DELDEVICE", 8);
		opers.put("DELDEVICE", delDeviceArgs);

		return opers;
		
	}
	
	/**
	 * Operations that give back no data return an empty map. If op is unknown, or listOperations
	 * has not run, operationMap.get returns null, and unboxing it in the switch throws
	 * NullPointerException.
	 */
	public HashMap<String,Object> exec(String op, HashMap<String,Object> args) throws Exception{
		HashMap<String,Object> returnValues = new HashMap<String,Object>();
		Iterator<String> it = args.keySet().iterator();

		System.out.println("[AYEAYE] Exec " + op + " requested with arguments:");
		while (it.hasNext()){
			String key = it.next();
			System.out.println("[AYEAYE] " + key + " = " + (key.equals("Password") ? "********" : args.get(key)));
		}

		switch(operationMap.get(op)){
			case 0:
				
				users.addUser((String)(args.get("Username")),(String)(args.get("Name")),(String)(args.get("Password")));
				break;
	
			case 1:
				
				users.authenticateUser((String)(args.get("Username")), (String)(args.get("Password")));
				break;
				
			case 2:
				
				User user = users.searchUser((String)args.get("Username"));
				// Only Username and Name are returned, so the password never appears in the
				// result.
				returnValues.put("Username", user.getUsername());
				returnValues.put("Name", user.getName());
				break;
	
			case 3:
				
				users.removeUser((String)(args.get("Username")));
				break;
				
			case 4:
				
				devices.addDevice((String)args.get("IP"), (String)args.get("Name"));
				break;

			case 5:
				
				// Only timeouts above 5000 are passed on; otherwise the default ping is used
				int timeout = new Integer((String) args.get("Timeout"));
				// A Timeout of "6000" takes this branch with 6000, while "5000" or less falls
				// back. A non-numeric Timeout throws NumberFormatException one line earlier.
				if (timeout > 5000)
					devices.ping((String)args.get("IP"), timeout);
				else 
					devices.ping((String)args.get("IP"))	;
				break;
				
			case 6:
				
				Device device = devices.searchDevice((String) args.get("IP"));
				returnValues.put("IP", device.getIp());
				returnValues.put("Name", device.getName());
				break;
				
			case 7:
				
				Iterator<String> devicesIt = devices.listDevices();
				// Result keys get an index suffix, so two devices give IP0, Name0, IP1 and Name1,
				// in the order the iterator yields IPs.
				int i = 0;
				while (devicesIt.hasNext()){
					String IP = devicesIt.next();
					returnValues.put("IP" + i, IP);
					returnValues.put("Name" + i, devices.searchDevice(IP).getName());
					System.out.println(IP + " " + devices.searchDevice(IP).getName());
					i++;
				}
				break;
			
			case 8:
				devices.removeDevice((String) args.get("IP"));
				break;
			
		}
		return returnValues;
	}

	
}
