/*
 * 替身(stand-in): 远程SOA平台的UDDI客户端无法在此获得，这里只保留被调用的成员，
 * 记住服务地址(主、备)供SoaServiceInvoker连接。
 */
package cn.com.lanbemex.foundation.architectures.soa.uddi.client;

public class UDDIClient {
	private static final UDDIClient instance = new UDDIClient();

	private static boolean inited = false;

	private String serverIp;
	private String serverPort;
	private String backupIp;
	private String backupPort;

	private UDDIClient() { }

	public static UDDIClient getInstance() {
		return instance;
	}

	public static boolean isInited() {
		return inited;
	}

	public synchronized void init(String serverId, String clientName, String tokenRequestPassword, String serverIp, String serverPort, String serverPassword, String backupIp, String backupPort, String backupPassword) {
		this.serverIp = serverIp;
		this.serverPort = serverPort;
		this.backupIp = backupIp;
		this.backupPort = backupPort;
		inited = true;
	}

	public String getServerIp() {
		return serverIp;
	}

	public String getServerPort() {
		return serverPort;
	}

	public String getBackupIp() {
		return backupIp;
	}

	public String getBackupPort() {
		return backupPort;
	}
}
