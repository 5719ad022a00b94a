/*
 * Encrypts and decrypts text with AES in CBC mode, under a key made from the SHA-256 digest of a
 * text key. encrypt puts a fresh random 16-byte IV in front of the cipher text and Base64-encodes
 * both, and decrypt splits them apart again. All methods are static, so the shared instance holds
 * no state.
 */
package Arix.Crash;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of save values keyed by a text key. The output is Base64 text holding a random
 * IV followed by the cipher text, so FileIO can write it as a plain file.
 */
public class CryptoUtil {

	private static CryptoUtil m_Instance = new CryptoUtil();

	public static CryptoUtil GetInstance() {
		return m_Instance;
	}

	private static Cipher GetCipher(int iMode, String key, byte[] iv) throws Exception {
		byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// Only the first 16 of the digest's 32 bytes are used as the key, which makes this
		// AES-128.
		cipher.init(iMode, new SecretKeySpec(k, 0, 16, "AES"), new IvParameterSpec(iv));
		return cipher;
	}

	public static String encrypt(String key, String text) throws Exception {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		byte[] enc = GetCipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes("UTF-8"));
		// The layout is 16 IV bytes, then the cipher text. For example, 5 bytes of text pad to one
		// 16-byte block, which gives 32 bytes before Base64.
		byte[] out = new byte[16 + enc.length];
		System.arraycopy(iv, 0, out, 0, 16);
		System.arraycopy(enc, 0, out, 16, enc.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	// Throws when the text is not Base64, is too short, or was not encrypted with this key.
	public static String decrypt(String key, String text) throws Exception {
		byte[] in = Base64.decode(text, Base64.DEFAULT);
		Cipher cipher = GetCipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16));
		return new String(cipher.doFinal(in, 16, in.length - 16), "UTF-8");
	}
}
