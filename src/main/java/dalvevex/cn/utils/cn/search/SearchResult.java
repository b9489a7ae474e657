package dalvevex.cn.utils.cn.search;

/**
 * One result of a picture search: keyword is what the goods search is run with, the address of
 * the uploaded picture.
 */
public class SearchResult {

    public String keyword;

    public SearchResult(String keyword) {
        this.keyword = keyword;
    }
}
