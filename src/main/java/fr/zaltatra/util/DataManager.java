/*
 * Converts plain text files into Blowfish-encrypted .dat files and decrypts such bytes back into a
 * string, using the single key held in the instance for both directions. prepareData resolves the
 * .dat path and regenerates it from a sibling .txt file when one exists; callers then pass the
 * file's bytes to read. Cipher and key failures surface as OperationException.
 */
package fr.zaltatra.util;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DataManager {

	/**
	 * The bytes of this string form the Blowfish key, so a file written by createDat decrypts only
	 * with the same value.
	 */
	private String key = "()Ljava/lang/String;";
	
	
	private byte[] encrypt(String clearText, String secret) throws OperationException {
		SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes(), "Blowfish");
		try {
			// Naming only the algorithm takes the provider's default mode and padding; decrypt
			// requests the cipher the same way, which keeps the two compatible.
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.ENCRYPT_MODE, keySpec);
			return cipher.doFinal(clearText.getBytes());
		} catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException
				| BadPaddingException e) {
			throw new OperationException(e);
		}
	}

	private String decrypt(byte[] bytes, String secret) throws OperationException {
		String data = "";
		try {
			SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes(), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			byte[] decrypted = cipher.doFinal(bytes);
			data =  new String(decrypted);
		} catch (Exception e) {
			throw new OperationException(e);
		}
		return data;
	}
	
	public String read(byte[] data) throws OperationException {
		return decrypt(data, key);
	}
	
	public void createDat(Path source, Path dest) throws IOException, OperationException {
		List<String> lines = Files.readAllLines(source);
		// Lines are rejoined with "\n", so "a\r\nb\n" is stored as "a\nb".
		String data = String.join("\n", lines);
		// TRUNCATE_EXISTING makes the new bytes fully replace any older, longer .dat.
		Files.write(dest, encrypt(data, key), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
	}

	// Rebuilds the .dat file from a matching .txt file when one is present
	public void prepareData(String strPath) throws IOException, OperationException {
		
		if (!strPath.endsWith(".dat"))
			throw new IllegalArgumentException("Filename must have .dat extension : " + strPath);
		
		Path pathDat = FileSystems.getDefault().getPath(strPath);
		// Drops the trailing "dat" and appends "txt", so "x/a.dat" maps to "x/a.txt".
		String strPathTxt = strPath.substring(0, strPath.length()-3) + "txt";
		Path pathTxt = FileSystems.getDefault().getPath(strPathTxt);
		
		if (pathTxt.toFile().exists()) {
			createDat(pathTxt, pathDat);
		} else if (!pathDat.toFile().exists()) {
			throw new IllegalArgumentException("No .txt file matching .dat filename : " + strPath);
		}
		
	}
	
}
