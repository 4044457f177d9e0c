/*
 * Static helpers for message digests, hex conversion and a reversible string encoding. Digests are
 * computed with MessageDigest and carried as Base64 text, and verification recomputes the digest
 * and compares bytes. encryptStr appends the Base64 MD5 of the text, Base64-encodes the whole,
 * XORs it with a fixed key and emits uppercase hex. decryptStr undoes these steps in reverse and
 * checks the appended digest, returning an empty string on any mismatch or error. decryptPassword
 * applies decryptStr only to values that carry the prefix.
 */
package cn.com.lanbemex.foundation.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *
 * 提供安全相关的有关方法，如消息摘要等
 */
public class SecurityUtil {
	public static final String DIGEST_ALGORITHM_MD5   = "MD5";
	public static final String DIGEST_ALGORITHM_SHA_1 = "SHA-1";
	
	public static final String PASSWORD_STR_PREFIX = "{ENCRYPT}";
	
    //
    // Private constructor - to prevent instantiation
    //
    private SecurityUtil() { }


	/**
	 * Prints the error and returns null when the algorithm is not available, so callers must check
	 * for null.
	 */
	public static byte[] getDigest(byte[] data, String algorithm) {
		MessageDigest alga = null;
		try {
			alga = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException ex) {
            System.out.println("系统不支持摘要算法["+algorithm+"]!");
            ex.printStackTrace();
            return null;
		}
		alga.update(data);
		return alga.digest();
	}

	public static String getStrBase64Digest(String str, String algorithm) {
		// The string is turned into bytes with the platform default charset, so the digest depends
		// on it. A null digest from an unknown algorithm is passed on as null.
		byte[] digest = getDigest(str.getBytes(), algorithm);
        if (digest==null) return null;
		return Base64.encodeToString(digest);
	}

	public static String getStrBase64Digest_MD5(String str) {
		return getStrBase64Digest(str,DIGEST_ALGORITHM_MD5);
	}

    public static String getFileBase64Digest(String file, String algorithm) {
        byte[] digest = getDigest(FileUtil.readFileToBytes(file),algorithm);
        if (digest==null) return null;
        return Base64.encodeToString(digest);
    }

    public static String getFileBase64Digest_MD5(String file) {
        return getFileBase64Digest(file,DIGEST_ALGORITHM_MD5);
    }

    public static boolean verifyStrAndBase64Digest(String str, String base64Digest, String algorithm) {
        MessageDigest alga = null;
        try {
            alga = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException ex) {
            System.out.println("系统不支持摘要算法["+algorithm+"]!");
            ex.printStackTrace();
            // An unknown algorithm counts as a failed verification, not as an error.
            return false;
        }
        alga.update(str.getBytes());
        byte[] digestb = alga.digest();

        // The expected digest is decoded and compared byte for byte with the one just computed, so
        // different lengths also fail.
        return MessageDigest.isEqual(Base64.decode(base64Digest),digestb);
    }

    public static boolean verifyStrAndBase64Digest_MD5(String str, String base64Digest) {
        return verifyStrAndBase64Digest(str,base64Digest,DIGEST_ALGORITHM_MD5);
    }

    public static boolean verifyFileAndBase64Digest(String file, String base64Digest, String algorithm) {
        MessageDigest alga = null;
        try {
            alga = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException ex) {
            System.out.println("系统不支持摘要算法["+algorithm+"]!");
            ex.printStackTrace();
            return false;
        }
        alga.update(FileUtil.readFileToBytes(file));
        byte[] digestb = alga.digest();

        return MessageDigest.isEqual(Base64.decode(base64Digest),digestb);
    }

    public static boolean verifyFileAndBase64Digest_MD5(String file, String base64Digest) {
        return verifyFileAndBase64Digest(file, base64Digest, DIGEST_ALGORITHM_MD5);
    }


     /***************************************************************************
      * 从字节组到十六进制字符串转换
      */

     public static String byteToHex(byte bs[]){

         StringBuffer  sb =  new StringBuffer(bs.length*2);

         // Each byte becomes two hex digits. For example, -1 is shifted to 255 and written as FF,
         // while 10 gives a, which is padded to 0a and upper-cased to 0A at the end.
         for(int i=0;i<bs.length;i++){

             //先把bs[i]转为正数
             int temp = bs[i];
             while(temp < 0)temp +=256;
             //若是不足两位,前面补0
             if(temp < 16){
                sb.append("0");
             }
             sb.append(Integer.toString(temp,16));
         }

         return sb.toString().toUpperCase();
     }


     /***************************************************************************
      * 从十六进制字符串到字节数组转换
      */
     public static byte[] hexToByte(String hexstr) {

            // Each pair of characters is parsed as one base-16 byte, so "0AFF" yields {10, -1}.
            // With an odd length, the last two-character read runs past the end and throws.
            byte  bs[] =  hexstr.getBytes();
            int   len  =  bs.length;
            byte outbs[] =  new byte[len/2];

            for(int i=0;i<len;i+=2){

                String sub=new String(bs,i,2);
                    outbs[i/2]=(byte)Integer.parseInt(sub,16) ;
            }
            return outbs;
     }


     /***************************************************************************
      * XOR处理，返回加密过后的串。解析过程即为加密。
      */
     public static byte[] doXor(byte[] input, String password) {

            // XOR is applied in place to input, and the same array is returned. The key bytes
            // repeat: with a 3-byte key, byte 5 uses key byte 2. Applying it twice with the same
            // key restores the input, and an empty key leaves the input unchanged.
            byte[]   pass = password.getBytes();
            int      j=0;

           for (int i=0; i < input.length; i++) {

                if (pass.length==0)continue;

                j = i % pass.length;

                input[i]=(byte)(input[i] ^ pass[j]); //bitwise xor
            }

            return input;
     }

     /***************************************************************************
      * 加密函数
      */

     public static String encryptStr(String t) {
         String key="XOR_KEY_PLACEHOLDER";
         // The Base64 MD5 of the plain text is appended so decryptStr can check it after decoding.
         String  md5 = getStrBase64Digest_MD5(t);
         String s = Base64.encode(t + md5);
         byte[]  data  = doXor(s.getBytes(),key);
         return  byteToHex(data);
     }

     /***************************************************************************
      * 解密函数
      */

     public static String decryptStr(String t) {

         if (StringUtil.isNullString(t)) return "";

         try{
             String key="XOR_KEY_PLACEHOLDER";
             // Runs in the reverse order of encryptStr: hex to bytes, XOR again with the same key,
             // then Base64 decode.
             byte[]  data  = hexToByte(t);
             data  = doXor(data,key); //再次xor解码
             String s = new String(Base64.decode(data));

             // A Base64 MD5 digest is always 24 characters, so the last 24 are the digest and the
             // rest is the text. Any decoded string no longer than that gives an empty result.
             int idx = s.length()-24;
             if (idx<=0) return "";
             String md5 = s.substring(idx);
             String result = s.substring(0,idx);

             if (!verifyStrAndBase64Digest_MD5(result,md5)) return "";
             return result;
         }catch(Exception ex){
             // Malformed hex, bad Base64 or any other failure also yields an empty string, so a
             // bad value looks the same as an empty one.
             return "";
         }
     }

     /***************************************************************************
      * 判断是否是加密的串，如果是自动解密。
      */

     public static String decryptPassword(String s) {
         if (StringUtil.isNullString(s)) return "";
         // Upper-casing lets the prefix match in any case. Values without the prefix are returned
         // unchanged as plain text.
         if (s.toUpperCase().startsWith(PASSWORD_STR_PREFIX)) {
             return decryptStr(s.substring(PASSWORD_STR_PREFIX.length()));
         }
         return s;
     }
     
     //解密示例
     public static void main(String[] args){
         String z = "{ENCRYPT}7461794C61657F0577635C4E57764173746D666E6703555A6F5E4862665B495A6861000F";
         System.out.println(z);
         // Only the first call strips the prefix and decrypts. Later calls see no prefix and
         // return the value as it is.
         z = decryptPassword(z);
         System.out.println(z);
         z = decryptPassword(z);
         z = decryptPassword(z);
         System.out.println(decryptPassword(z));
     }

}
