/*
 * Reads a whole file into memory in one call, so the content must fit in a single byte array; the
 * path string is resolved against the default file system.
 */
package cn.com.lanbemex.foundation.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 文件操作工具
 */
public class FileUtil {

    private FileUtil() { }

    /**
     * 读取整个文件的内容，读取失败时抛出RuntimeException
     */
    public static byte[] readFileToBytes(String file) {
        try {
            return Files.readAllBytes(Paths.get(file));
        } catch (IOException ex) {
            throw new RuntimeException("读取文件["+file+"]出错:"+ex.getMessage(), ex);
        }
    }
}
