/*
 * Empty class with no fields or methods.
 */
package dalvevex.cn.model.cn;

public class Company {

}
