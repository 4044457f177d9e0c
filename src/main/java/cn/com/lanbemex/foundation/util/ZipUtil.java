/*
 * Compresses and decompresses byte arrays in memory with GZIP or with a single-entry ZIP, and
 * packs or unpacks a whole directory tree to or from a ZIP file. The in-memory methods return null
 * or empty input unchanged. They build their result in a ByteArrayOutputStream that is read only
 * after the compressing stream is closed. zipDirectory walks the tree through the recursive tree
 * method, which writes one entry per file named by its path relative to the root. unzipDirectory
 * recreates the entries under a target directory, and test and main time a round trip through both
 * formats.
 */
package cn.com.lanbemex.foundation.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    //缓冲区大小(字节)
    private static final int      BUFFERSIZE = 1024;

    /**
     * GZip压缩
     * @param bContent
     * @return byte[]
     */
    public static byte[] gZip(byte[] bContent) throws IOException {
        // Null or empty input is returned unchanged rather than compressed, and unGZip passes such
        // input through the same way, so the pair stays symmetric.
        if (bContent == null || bContent.length == 0)return bContent;
        byte[] data = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gOut = new GZIPOutputStream(out, 8096);
        DataOutputStream objOut = new DataOutputStream(gOut);

        objOut.write(bContent);
        objOut.flush();
        // Closing the gzip stream writes its trailer, so reading out before this point would give
        // incomplete data.
        gOut.close();

        data = out.toByteArray();
        out.close();
        return data;
    }

    /**
     * GZIP解压缩
     * @param bContent
     * @return byte[]
     */
    public static byte[] unGZip(byte[] bContent) throws IOException {
        if (bContent == null || bContent.length == 0)return bContent;
        byte[] buf = new byte[BUFFERSIZE];
        ByteArrayInputStream in = new ByteArrayInputStream(bContent);
        GZIPInputStream pIn = new GZIPInputStream(in);
        DataInputStream objIn = new DataInputStream(pIn);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int count = 0;
        // Reads the decompressed data in 1024-byte chunks until the gzip stream reports its end.
        while ((count = objIn.read(buf, 0, buf.length)) != -1) {
            bos.write(buf, 0, count);
        }
        byte[] trueData = bos.toByteArray();
        bos.close();
        objIn.close();
        pIn.close();
        in.close();
        return trueData;
    }

    /**
     * ZIP压缩
     * @param bContent
     * @return byte[]
     */
    public static byte[] zip(byte[] bContent) throws IOException {
        if (bContent == null || bContent.length == 0)return bContent;
        byte[] b = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bos);
        // The data goes into one entry named zip, and unZip reads back only the first entry,
        // whatever its name.
        ZipEntry entry = new ZipEntry("zip");
        entry.setSize(bContent.length);
        zip.putNextEntry(entry);
        zip.write(bContent);
        zip.closeEntry();
        zip.close();
        b = bos.toByteArray();
        bos.close();
        return b;
    }

    /**
     * ZIP解压缩
     * @param bContent
     * @return byte[]
     */
    public static byte[] unZip(byte[] bContent) throws IOException {
        if (bContent == null || bContent.length == 0)return bContent;
        byte[] b = null;
        ByteArrayInputStream bis = new ByteArrayInputStream(bContent);
        ZipInputStream zip = new ZipInputStream(bis);
        // When the archive has no entry, null is returned instead of an empty array.
        if (zip.getNextEntry() !=null) {
            byte[] buf = new byte[BUFFERSIZE];
            int num = -1;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ( (num = zip.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, num);
            }
            b = baos.toByteArray();
            baos.close();
        }
        zip.close();
        bis.close();
        return b;
    }

    /**
     *  调用方法<br>
     *
     * ZipUtil.zipDirectory("c:\\","C:\\test.zip");<br>
     *
     *  将c:\\下的文件和文件夹及其下面的文件都压缩进C:\\test.zip文件里面
     *
     * zipDirectory方法在执行的时候，内部调用了tree方法，tree方法是个递规方法。
     */
    public static void zipDirectory(String directory, String zipFileName) throws IOException {

        File directoryFile = new File(directory);
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFileName)));

        try {
            // An empty prefix makes entry names relative to the given directory. The output stream
            // is closed even if the walk fails.
            tree("", directoryFile, out);
        } finally {
            out.close();
        }
    }

    private static void tree(String directory, File f, ZipOutputStream out)
        throws IOException {
        // listFiles returns null when f is not a readable directory, so the root passed in must be
        // one.
        File[] files = f.listFiles();

        for (int j = 0; j < files.length; j++) {
            File file = files[j];

            // Each subdirectory adds its name and a slash to the prefix. An empty directory
            // produces no entry at all, because only files are written.
            if (file.isDirectory()) {
                tree(directory + file.getName() + "/", file, out);
            } else {
                String zipEntryName = directory + file.getName();
                ZipEntry entry = new ZipEntry(zipEntryName);

                entry.setSize(file.length());
                entry.setTime(file.lastModified());
                // The entry is opened before its data is written, and the next putNextEntry closes
                // it.
                out.putNextEntry(entry);

                InputStream fin = new BufferedInputStream(new FileInputStream(file));

                try {
                    byte[] buff = new byte[BUFFERSIZE];
                    int b;

                    while ((b = fin.read(buff, 0, BUFFERSIZE)) != -1) {
                        out.write(buff, 0, b);
                    }
                    out.flush();
                } finally {
                    fin.close();
                }
            }
        }
    }

    public static void unzipDirectory(String zipFileName, String directory)
        throws IOException {
        ZipFile zin = new ZipFile(new File(zipFileName));
        File directoryFile = new File(directory);
        InputStream in = null;
        FileOutputStream out = null;
        Enumeration e = zin.entries();

        try {
            while (e.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) e.nextElement();

                // A directory entry is created with a single mkdir under the target. File entries
                // get their parent directories created separately.
                if (entry.isDirectory()) {
                    File f = new File(directoryFile.getAbsoluteFile() + "/" +
                                      entry.getName());
                    f.mkdir();
                    continue;
                } else {
                    // The entry is resolved against the target and checked on the next line. The
                    // separator is appended so a sibling such as out2 does not pass as inside out.
                    // For target /data/out, an entry ../x resolves to /data/x and is skipped.
                    File ff = new File(directory, entry.getName());
                    // 跳过解压后会落在目标目录之外的条目
                    if (!ff.getCanonicalPath().startsWith(directoryFile.getCanonicalPath() + File.separator)) {
                        continue;
                    }

                    in = zin.getInputStream(entry);

                    // Parent directories are created because file entries can come before their
                    // directory entries, or without them.
                    new File(ff.getParent()).mkdirs();
                    out = new FileOutputStream(ff);

                    try {
                        byte[] buff = new byte[BUFFERSIZE];
                        int b;

                        while ((b = in.read(buff, 0, BUFFERSIZE)) != -1) {
                            out.write(buff, 0, b);
                        }
                        out.flush();
                    } finally {
                        // Each entry's streams are closed after copying, and the archive itself is
                        // closed in the outer finally.
                        in.close();
                        out.close();
                    }
                }
            }
        } finally {
            zin.close();
        }
    }

    public static void test(byte[] origin) {
        try {
            // Prints the length and elapsed milliseconds of each step, so the decompressed lengths
            // can be checked against the original.
            System.out.println("原始长度 length is : " + origin.length);
            long start = System.currentTimeMillis();
            byte[] gZipCnt = gZip(origin);
            System.out.println("GZip压缩后长度 : " + gZipCnt.length + ",耗费时间："+(System.currentTimeMillis()-start));

            start = System.currentTimeMillis();
            byte[] ungZipCnt = unGZip(gZipCnt);
            System.out.println("GZip解压后长度 : " + ungZipCnt.length + ",耗费时间："+(System.currentTimeMillis()-start));
            start = System.currentTimeMillis();
            byte[] zipCnt = zip(origin);
            System.out.println("Zip压缩后长度 : " + zipCnt.length + ",耗费时间："+(System.currentTimeMillis()-start));
            start = System.currentTimeMillis();
            byte[] unZipCnt = unZip(zipCnt);
            System.out.println("Zip解压后长度 : " + unZipCnt.length + ",耗费时间："+(System.currentTimeMillis()-start));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) throws IOException {
        File ff = new File("C:\\mvn_package.txt.bak");
        FileInputStream stream = new FileInputStream(ff);
        StringBuffer buffer = new StringBuffer();
        int len = 0;
        byte[] bs = new byte[BUFFERSIZE];
        // The file is read as UTF-8 text, then encoded back with the platform default charset
        // before each of the ten test rounds.
        while ((len = stream.read(bs)) > 0){
        	buffer.append(new String(bs, 0, len, "utf-8"));
        }
        stream.close();
        String ss = buffer.toString();
        
        for(int i=0;i<10;i++){
        	test(ss.getBytes());	
        }
     }
}
