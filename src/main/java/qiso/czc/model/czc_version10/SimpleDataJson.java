/*
 * Generic wrapper for a reply that carries a code, a date, a message and a list of items of type
 * T. All four fields are private and have plain accessors.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

/**
 * 适配通用类
 */

public class SimpleDataJson <T>{
    private String return_code;

    /**
     * The caller picks the element type. There is no initializer, so this is null until a list is
     * set, and the getter returns that null.
     */
    private List<T> return_context;

    private String return_date;

    private String return_msg;

    public void setReturn_code(String return_code){
        this.return_code = return_code;
    }
    public String getReturn_code(){
        return this.return_code;
    }
    public void setReturn_context(List<T> return_context){
        this.return_context = return_context;
    }
    public List<T> getReturn_context(){
        return this.return_context;
    }
    public void setReturn_date(String return_date){
        this.return_date = return_date;
    }
    public String getReturn_date(){
        return this.return_date;
    }
    public void setReturn_msg(String return_msg){
        this.return_msg = return_msg;
    }
    public String getReturn_msg(){
        return this.return_msg;
    }

}
