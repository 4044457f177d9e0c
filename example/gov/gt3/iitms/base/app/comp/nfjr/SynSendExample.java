/*
 * Puts two named XML messages into a map, compresses and Base64-encodes them into one string,
 * sends that string synchronously to the loopback address, and prints the result's dm and mc.
 */
package gov.gt3.iitms.base.app.comp.nfjr;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 示例: 压缩两个报文并同步发送到本机的SOA服务(先启动SoaStubServer)
 * 用法: SynSendExample <端口>
 */
public class SynSendExample {
	public static void main(String[] args){
		// LinkedHashMap keeps insertion order, so iterating the map yields a.xml before b.xml.
		Map<String, String> messageMap = new LinkedHashMap<String, String>();
		messageMap.put("a.xml", "<bw>报文一</bw>");
		messageMap.put("b.xml", "<bw>报文二</bw>");
		String message = IitmsNfjrMessageCompressor.compressAndBase64(messageMap);
		// The port comes from the first argument, so running without one throws
		// ArrayIndexOutOfBoundsException.
		Result result = IitmsSynMessageSender.sendSynRequest("127.0.0.1", args[0], "", "", message);
		System.out.println("dm=" + result.getDm());
		System.out.println("mc=" + result.getMc());
	}
}
