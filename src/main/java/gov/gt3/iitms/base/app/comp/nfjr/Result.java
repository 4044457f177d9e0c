/*
 * Immutable pair of a result code and its text, set once in the constructor and only read
 * afterwards.
 */
package gov.gt3.iitms.base.app.comp.nfjr;

/**
 * 同步报文发送结果: 代码(dm)及名称或应答报文(mc)
 */
public class Result {
	private String dm;

	private String mc;

	public Result(String dm, String mc){
		this.dm = dm;
		this.mc = mc;
	}

	public String getDm() {
		return dm;
	}

	public String getMc() {
		return mc;
	}
}
