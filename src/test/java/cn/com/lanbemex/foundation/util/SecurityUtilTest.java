/*
 * Checks SecurityUtil's Base64 digests of strings and files against fixed MD5 and SHA-1 values,
 * both digest verifiers, and the string encryption round trip, including decryptPassword's prefix,
 * blank and tampering cases.
 */
package cn.com.lanbemex.foundation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SecurityUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void digestsAndVerification() throws Exception {
		assertEquals("kAFQmDzST7DWlj99KOF/cg==", SecurityUtil.getStrBase64Digest_MD5("abc"));
		assertEquals("qZk+NkcGgWq6PiVxeFDCbJzQ2J0=", SecurityUtil.getStrBase64Digest("abc", SecurityUtil.DIGEST_ALGORITHM_SHA_1));

		File file = tmp.newFile("data.txt");
		// The file holds the same three bytes as the string "abc", so its MD5 digest must equal
		// the string digest above.
		Files.write(file.toPath(), "abc".getBytes());
		String path = file.getPath();
		assertEquals("kAFQmDzST7DWlj99KOF/cg==", SecurityUtil.getFileBase64Digest_MD5(path));

		// A digest of different input, used to show that a mismatch gives false instead of an
		// exception.
		String other = SecurityUtil.getStrBase64Digest_MD5("abd");
		assertTrue(SecurityUtil.verifyStrAndBase64Digest_MD5("abc", "kAFQmDzST7DWlj99KOF/cg=="));
		assertFalse(SecurityUtil.verifyStrAndBase64Digest_MD5("abc", other));
		assertTrue(SecurityUtil.verifyFileAndBase64Digest_MD5(path, "kAFQmDzST7DWlj99KOF/cg=="));
		assertFalse(SecurityUtil.verifyFileAndBase64Digest_MD5(path, other));
	}

	@Test
	public void encryptAndDecryptPassword() {
		String cipher = SecurityUtil.encryptStr("secret-123");
		assertEquals("secret-123", SecurityUtil.decryptStr(cipher));
		// The {ENCRYPT} prefix is matched without regard to case, and the text after it is
		// decrypted.
		assertEquals("secret-123", SecurityUtil.decryptPassword("{ENCRYPT}" + cipher));
		assertEquals("secret-123", SecurityUtil.decryptPassword("{encrypt}" + cipher));
		// Text without the prefix comes back unchanged, while null or blank input gives an empty
		// string.
		assertEquals("plain", SecurityUtil.decryptPassword("plain"));
		assertEquals("", SecurityUtil.decryptPassword(null));
		assertEquals("", SecurityUtil.decryptPassword("  "));
		// Replaces the first two characters with a different pair, "01" if they were "00" and "00"
		// otherwise, so the ciphertext always really changes; decryptPassword must then give ""
		// rather than throw.
		String changed = ("00".equals(cipher.substring(0, 2)) ? "01" : "00") + cipher.substring(2);
		assertEquals("", SecurityUtil.decryptPassword("{ENCRYPT}" + changed));
	}
}
