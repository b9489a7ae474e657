package dalvevex.cn.model.cn;

/** The plain server envelope {return_code, return_msg, return_context}; return_context may be any JSON value. */
public class Information_Date_Top {
    private String return_code;
    private String return_msg;
    private Object return_context;

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public Object getReturn_context() {
        return return_context;
    }
}
