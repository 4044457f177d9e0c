/*
 * 替身(stand-in): 远程SOA平台的服务调用客户端无法在此获得。
 * 通过TCP连接UDDIClient中的主地址(不通时连接备用地址)，用Java序列化发送服务ID和输入Map，返回服务端应答的Map。
 */
package cn.com.lanbemex.foundation.architectures.soa;

import cn.com.lanbemex.foundation.architectures.soa.uddi.client.UDDIClient;
import cn.com.lanbemex.foundation.util.StringUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.HashMap;

public class SoaServiceInvoker {
	private static final SoaServiceInvoker instance = new SoaServiceInvoker();

	private SoaServiceInvoker() { }

	public static SoaServiceInvoker getInstance() {
		return instance;
	}

	public HashMap doService(String serviceId, HashMap input) throws Exception {
		UDDIClient client = UDDIClient.getInstance();
		Socket socket;
		try {
			socket = new Socket(client.getServerIp(), Integer.parseInt(client.getServerPort()));
		} catch (IOException ex) {
			if (StringUtil.isNullString(client.getBackupIp())) {
				throw ex;
			}
			socket = new Socket(client.getBackupIp(), Integer.parseInt(client.getBackupPort()));
		}
		try {
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeObject(serviceId);
			out.writeObject(input);
			out.flush();
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			return (HashMap) in.readObject();
		} finally {
			socket.close();
		}
	}
}
