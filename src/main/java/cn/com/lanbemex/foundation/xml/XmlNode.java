/*
 * Holds one node's data: a path string, a text value, an arbitrary value object, a sequence number
 * and an attribute map, all filled through setters after the empty constructor. clone builds a new
 * node field by field, giving it its own copy of the attribute map while still sharing the value
 * object and the map's values. toString prints all five fields on one line ending in CRLF.
 */
package cn.com.lanbemex.foundation.xml;

import java.io.Serializable;
import java.util.HashMap;

public class XmlNode  implements Serializable {
	
	// 属性集合
	private HashMap attributeMap;
	
	// 标签值
	private String valueStr;
	
	// 节点路径
	private String nodeStr;
	
	// 标签值对象
	private Object valueObject;
	
	// 节点序号
	private int sequence;

	public XmlNode(){

	}
	public HashMap getAttributeMap() {
		return attributeMap;
	}

	public void setAttributeMap(HashMap attributeMap) {
		this.attributeMap = attributeMap;
	}

	public String getValueStr() {
		return valueStr;
	}

	public void setValueStr(String valueStr) {
		this.valueStr = valueStr;
	}

	public String getNodeStr() {
		return nodeStr;
	}

	public void setNodeStr(String nodeStr) {
		this.nodeStr = nodeStr;
	}

	public Object getValueObject() {
		return valueObject;
	}

	public void setValueObject(Object valueObject) {
		this.valueObject = valueObject;
	}

	/**
	 * Casts the stored value to String, so a non-String value throws ClassCastException;
	 * setAttributeMap must have been called first or the lookup throws NullPointerException.
	 */
	public String getAttribute(String key){
		return (String)attributeMap.get(key);
	}
	
	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	
	public Object clone(){
		XmlNode xmlNode = new XmlNode();
		xmlNode.setNodeStr(getNodeStr());
		// Copies the map itself, so keys added or removed on the copy leave this node's attributes
		// unchanged; the attribute map must be non-null here.
		xmlNode.setAttributeMap((HashMap)getAttributeMap().clone());
		xmlNode.setValueStr(getValueStr());
		xmlNode.setSequence(getSequence());
		xmlNode.setValueObject(getValueObject());
		return xmlNode;
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("XmlNode[");
		sb.append("sequence:").append(sequence).append(",");
		sb.append("nodeStr:").append(nodeStr).append(",");
		sb.append("valueStr:").append(valueStr).append(",");
		sb.append("valueObject:").append(valueObject).append(",");
		sb.append("attributeMap:").append(attributeMap);
		sb.append("]\r\n");
		return sb.toString();
	}
}
