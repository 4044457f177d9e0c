/*
 * Packs and unpacks zip archives in memory using one shared format: a list of two-element lists
 * holding [entry name, content bytes]. compress reads each inner list into one entry and returns
 * the archive bytes in a SecurityResult. uncompress fills a caller-supplied list with the same
 * shape. On failure, both methods throw RuntimeException rather than returning a failed result.
 */
package gov.gt3.iitms.base.common.util;

import cn.com.lanbemex.foundation.security.SecurityResult;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

/*****************************************************************************
 *  名称：ZipCompressor
 *  描述：
 *  基于J2SDK UTILITY类实现对文件逐条压缩和解压缩的Zip压缩工具
 *  ，如对多个文件以及每个文件的文件名进行压缩时请把它们组成一个二维数列，
 *  对应的提供了一个压缩函数以及解压缩函数一个二维数列，一个拖着文件名，另外一个
 *  拖着文件内容
 ****************************************************************************/
public class ZipCompressor {
    Logger  log=Logger.getLogger(ZipCompressor.class);
    /**
     * Chunk size for reading entry data in uncompress.
     */
    static final int BUFFER_SIZE = 2048;
	/**
	 * SecurityResult 定义安全操作输出对象，存放算法输出数据以及算法操作结果相关信息
	 */
	private SecurityResult GetSecurityResultInstance(){
		return new SecurityResult();
	}
    /**
	 * 函数功能：压缩算法
	 */
    public SecurityResult compress(ArrayList inDetailList)throws RuntimeException{
        // Start time, used only for the elapsed-time debug message.
        long currentTime=System.currentTimeMillis();
        ZipOutputStream zos;
        SecurityResult result=GetSecurityResultInstance();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        zos=new ZipOutputStream(baos);
        String entryName=null;
        byte []entryContent=null;
        ArrayList arrayList=null;

        try {
        	// A repeated entry name makes putNextEntry throw, which surfaces as a
        	// RuntimeException.
        	for(int i=0;i<inDetailList.size();i++){
                arrayList=(ArrayList)inDetailList.get(i);
                // Index 0 must hold a String and index 1 a byte array; missing elements or other
                // types throw and abort compression.
                entryName=(String)arrayList.get(0);//文件路径
                entryContent=(byte[])arrayList.get(1);//文件内容
                if(log.isDebugEnabled()){
                	log.debug("压缩的文件名为："+entryName+";"+"压缩的文件内容为:"+"长度:"+entryContent.length);
                }
                ZipEntry ze=new ZipEntry(entryName);
                // putNextEntry closes the previous entry, so no explicit closeEntry is needed.
                zos.putNextEntry(ze);
                zos.write(entryContent,0,entryContent.length);
            }
            // finish writes the zip directory; without it the bytes taken below would be an
            // incomplete archive.
            zos.finish();
			result.setSuccess(true);
            result.appendMsg("压缩成功");
            result.setOutData(baos.toByteArray());
            if(log.isDebugEnabled()){
            	log.debug("压缩的文件名为："+entryName+":"+"耗时:"+(System.currentTimeMillis()-currentTime));
            }
        }catch(Exception ex){
        	log.error("压缩出错"+ex.getMessage(),ex);
            throw new RuntimeException("压缩出错"+ex.getMessage());
        }finally{
        	try {
				zos.close();
				baos.close();
			} catch (IOException e) {
			}
        }
		return result;
    }
    /**
	 * 函数功能：解压缩算法
	 */
	public SecurityResult uncompress(byte[] inData, ArrayList outDetailList){
        SecurityResult result=GetSecurityResultInstance();
        ByteArrayInputStream bais=new ByteArrayInputStream(inData);
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        ZipInputStream zis=new ZipInputStream(bais);
        BufferedOutputStream bos=new BufferedOutputStream(baos);
        // Clears the caller's list first, so its earlier content is lost even if decompression
        // then fails; entries added before a failure stay in it.
        outDetailList.clear();
        ArrayList arrayList=null;
        byte[]data=new byte[BUFFER_SIZE];
        int count;
        int UnzipSize=0;
        try{
            ZipEntry ze;
            while((ze=zis.getNextEntry())!=null){
                // Reads the current entry until -1 in chunks of at most 2048 bytes, e.g. a
                // 5000-byte entry arrives as 2048, 2048 and 904.
                while((count=zis.read(data,0,BUFFER_SIZE))!=-1){
                    bos.write(data,0,count);
                }
                // bos buffers its writes, so without this flush toByteArray could miss the entry's
                // last bytes.
                bos.flush();
                arrayList=new ArrayList();
                arrayList.add(ze.getName());
                arrayList.add(baos.toByteArray());
                outDetailList.add(arrayList);
                UnzipSize+=baos.size();
                // Emptying the buffer makes the next entry's bytes start from zero instead of
                // being appended to this one.
                baos.reset();
            }
            result.setSuccess(true);
            result.appendMsg("解压缩成功");
        }catch(Exception ex){
            throw new RuntimeException("解压缩出错"+ex.getMessage());
        }finally{
        	try {
				baos.close();
				zis.close();
				bais.close();
				bos.close();
			} catch (IOException e) {

			}

        }
		return result;
    }
}
