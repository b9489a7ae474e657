package qiso.czc.tinker;

/**
 * Created with each MyApplicationconn; it holds nothing.
 */
public class OriginalApplication {
}
