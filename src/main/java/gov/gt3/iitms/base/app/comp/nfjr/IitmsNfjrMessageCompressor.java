/*
 * Turns a map of file names to text contents into one Base64 string. Each entry becomes a
 * two-element list [name, bytes], the shape ZipCompressor.compress reads. All entries are zipped
 * into one archive, and the archive bytes are Base64-encoded.
 */
package gov.gt3.iitms.base.app.comp.nfjr;

import cn.com.lanbemex.foundation.security.SecurityResult;
import cn.com.lanbemex.foundation.util.Base64;

import gov.gt3.iitms.base.common.util.ZipCompressor;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 将报文集合(文件名-内容)压缩为zip后进行base64编码
 */
public class IitmsNfjrMessageCompressor {

	public static  String compressAndBase64(Map<String, String> messageMap){
		// A null or empty map skips all work and returns null, not an empty string.
		String messageStr=null;
		// 判空
		if(null!=messageMap&&messageMap.size()>0){
			// 压缩
			ArrayList inDetailList=new ArrayList();
			ArrayList filenameContentListLocal=null;
			Iterator iterator=messageMap.entrySet().iterator();
			Map.Entry<String, String> entry=null;
			// Archive entries follow the map's iteration order.
			while(iterator.hasNext()){
				entry=(Entry<String, String>) iterator.next();
				filenameContentListLocal=new ArrayList();
				filenameContentListLocal.add(entry.getKey());
				try{
					filenameContentListLocal.add(entry.getValue().getBytes("UTF-8"));
				}catch(UnsupportedEncodingException error){
					// Falls back to the platform default charset if UTF-8 encoding is refused.
					filenameContentListLocal.add(entry.getValue().getBytes());
				}
				inDetailList.add(filenameContentListLocal);
			}
			ZipCompressor myZip=new ZipCompressor();
			SecurityResult zipRst=myZip.compress(inDetailList);
			// base64
			messageStr = Base64.encodeToString(zipRst.getOutData());
		}
		return messageStr;
	}
}
