package cn.com.lanbemex.foundation.util;

/**
 * ArgumentHolder.java
 *
 * 辅助使用Java反射机制调用类方法
 *
 * <p>下面的例子演示通过反射机制动态调用Service方法：
 *
 * <pre>
 * Method    method;
 * Object    result;
 * Object [] arglist;
 * Class []  argclasses;
 *
 * arglist.setArgument(0, "stringvalue");
 * arglist.setArgument(1, new Integer(10).intValue());
 *
 * argclasses = arglist.getArgumentClasses();
 * result = serviceinstance.invoke(method, arglist.getArguments());
 * </pre>
 */
public class ArgumentHolder {

    protected Class   [] cl;
    protected Object [] args;
    protected int        argc;

    /**
     * 构造函数。
     *
     * 初始化一个参数容器。
     */
    public ArgumentHolder() {
        argc    = 0;
        cl      = new Class[ 0 ];
        args    = new Object[ 0 ];
    }

    /**
     * 构造函数。
     *
     * 初始化一个指定参数数目的容器。<br>
     * 参数：
     * @param i 参数数目
     */
    public ArgumentHolder(int i ) {
        argc    = i;
        cl      = new Class[ i ];
        args    = new Object[ i ];
    }

    /**
     * 返回方法的参数类列表。
     */
    public Class [] getArgumentClasses() {
        return cl;
    }

    /**
     * 返回方法的参数。
     */
    public Object [] getArguments() {
        return args;
    }


    // set argument

    /**
     * 加入参数。
     *
     * @param boolean b
     */
    public int setArgument(boolean b) {
        return setArgument(argc, new Boolean(b), Boolean.TYPE);
    }
    public int setArgument(int index, boolean b) {
        return setArgument(index, new Boolean(b), Boolean.TYPE);
    }

    /**
     * 加入参数。
     *
     * @param byte b
     */
    public int setArgument(byte b) {
        return setArgument(argc, new Byte(b), Byte.TYPE);
    }
    public int setArgument(int index, byte b) {
        return setArgument(index, new Byte(b), Byte.TYPE);
    }

    /**
     * 加入参数。
     *
     * @param char c
     */
    public int setArgument(char c) {
        return setArgument(argc, new Character(c), Character.TYPE);
    }
    public int setArgument(int index, char c) {
        return setArgument(index, new Character(c), Character.TYPE);
    }

    /**
     * 加入参数。
     *
     * @param int i
     */
    public int setArgument(int i) {
        return setArgument(argc, new Integer(i), Integer.TYPE);
    }
    public int setArgument(int index, int i) {
        return setArgument(index, new Integer(i), Integer.TYPE);
    }

    /**
     * 加入参数。
     *
     * @param short s
     */
    public int setArgument(short s) {
        return setArgument(argc, new Short(s), Short.TYPE);
    }
    public int setArgument(int index, short s) {
        return setArgument(index, new Short(s), Short.TYPE);
    }

    /**
     * 加入参数。
     *
     * @param long l
     */
    public int setArgument(long l) {
        return setArgument(argc, new Long(l), Long.TYPE);
    }
    public int setArgument(int index, long l) {
        return setArgument(index, new Long(l), Long.TYPE);
    }

    /**
     * 加入参数。
     *
     * @param float f
     */
    public int setArgument(float f) {
        return setArgument(argc, new Float(f), Float.TYPE);
    }
    public int setArgument(int index, float f) {
        return setArgument(index, new Float(f), Float.TYPE);
    }

    /**
     * 加入参数。
     *
     * @param double d
     */
    public int setArgument(double d) {
        return setArgument(argc, new Double(d), Double.TYPE);
    }
    public int setArgument(int index, double d) {
        return setArgument(index, new Double(d), Double.TYPE);
    }

    /**
     * 加入参数。
     *
     * @param Object obj
     */
    public int setArgument(Object obj) {
        return setArgument(argc, obj, obj.getClass());
    }
    public int setArgument(int index, Object obj) {
        return setArgument(index, obj, obj.getClass());
    }

    /**
     * 加入参数。
     *
     * @param Object obj Attribute obj
     * @param Class  cls Attribute cls
     */
    public int setArgument(int index, Object obj, Class cls) {
        if (index >= args.length) {
            argc = index + 1;

            Class   []    class_buff  = new Class[ argc ];
            Object  []    object_buff = new Object[ argc ];

            System.arraycopy(cl, 0, class_buff, 0, cl.length);
            System.arraycopy(args, 0, object_buff, 0, args.length);

            cl = class_buff;
            args = object_buff;
        }

        args[ index ]    = obj;          // value
        cl[ index ]      = cls;          // class type

        return index;
    }
}
