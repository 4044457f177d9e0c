/*
 * Each constant carries a four-digit code and its text in public final fields; 1xxx codes mark an
 * empty argument, 2xxx busy, parsing or connection errors, and 9999 a system exception.
 */
package gov.gt3.iitms.base.app.comp.nfjr;

/**
 * 同步报文发送结果代码
 */
public enum ResultEnum {
	SUCCESS("0000", "发送成功"),
	ERROR_IP_EMPTY("1001", "服务IP为空"),
	ERROR_PORT_EMPTY("1002", "服务端口为空"),
	ERROR_MESSAGE_EMPTY("1003", "报文为空"),
	ERROR_CONNECT_BUSY("2001", "服务繁忙"),
	ERROR_XMLPARSE_ERR("2002", "报文解析出错"),
	ERROR_CONNECT_ERR("2003", "连接服务出错"),
	ERROR_SYS_EXCEPTION("9999", "系统异常");

	public final String dm;

	public final String mc;

	ResultEnum(String dm, String mc){
		this.dm = dm;
		this.mc = mc;
	}
}
