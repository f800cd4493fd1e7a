/*
 * Runs a console loop over one AyeAye instance. Each line read names an operation, and its
 * arguments are prompted for one line at a time. The result or the error message is then printed,
 * until standard input ends.
 */
package ws.y10k.ayeaye;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

import ws.y10k.ayeaye.model.AyeAye;

public class Main {

	public static void main(String[] args) throws Exception{
		AyeAye ayeAye = new AyeAye();
		HashMap<String,String[]> opers = ayeAye.listOperations();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String op = "";
		// op starts non-null so the body runs once before any input is read, and readLine
		// returning null at end of input stops the loop.
		while (op != null){
			op = op.trim().toUpperCase();
			String[] opArgs = opers.get(op);
			if (opArgs == null){
				System.out.println("[AYEAYE] Operations: " + opers.keySet());
			} else {
				HashMap<String,Object> values = new HashMap<String,Object>();
				// Odd indices of the operation's array hold argument names, so i starts at 1 and
				// steps by 2.
				for (int i = 1; i < opArgs.length; i += 2){
					System.out.print(opArgs[i] + ": ");
					values.put(opArgs[i], in.readLine());
				}
				try {
					System.out.println("[AYEAYE] " + ayeAye.exec(op, values));
				} catch (Exception e){
					System.out.println("[AYEAYE] Error: " + e.getMessage());
				}
			}
			op = in.readLine();
		}
	}
}
