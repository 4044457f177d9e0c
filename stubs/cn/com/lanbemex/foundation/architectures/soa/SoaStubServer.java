/*
 * 替身(stand-in): 远程前置SOA服务端。在回环地址上监听指定端口，
 * 对同步服务ID应答 error=0、vo=请求报文，其他服务ID应答非零error。
 * 用法: SoaStubServer <端口>
 */
package cn.com.lanbemex.foundation.architectures.soa;

import gov.gt3.iitms.base.common.util.ApiConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

public class SoaStubServer {

	public static void main(String[] args) throws IOException {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
		System.out.println("SOA服务替身已在端口" + server.getLocalPort() + "监听");
		serve(server);
	}

	/**
	 * 逐个处理请求，直到server被关闭；提供的同步服务ID在启动时确定
	 */
	public static void serve(ServerSocket server) {
		String synServiceId = ApiConstants.SYN_SERVICE_ID;
		while (!server.isClosed()) {
			try {
				Socket socket = server.accept();
				try {
					ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
					String serviceId = (String) in.readObject();
					HashMap input = (HashMap) in.readObject();
					HashMap output = new HashMap();
					if (synServiceId.equals(serviceId)) {
						output.put(ApiConstants.ERROR_KEY, "0");
						output.put(ApiConstants.VO_KEY, input.get(ApiConstants.MESSAGE_KEY));
					} else {
						output.put(ApiConstants.ERROR_KEY, "9404");
					}
					ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
					out.writeObject(output);
					out.flush();
				} finally {
					socket.close();
				}
			} catch (Exception ex) {
				if (!server.isClosed()) {
					ex.printStackTrace();
				}
			}
		}
	}
}
