/*
 * Builds a two-level category list. Each Classification has a read-only id, a name and a list of
 * Classification2 children. Classification2 is a non-static inner class, so every child keeps a
 * hidden reference to its outer Classification. Its setters let screen code fill id and name after
 * creating it.
 */
package qiso.czc.model.czc_version10;

import java.util.List;

/** A category with its sub-categories; the screen also makes Classification2 entries itself (an inner class, made as outer.new Classification2()). */
public class Classification {
    private String categoryId;
    private String categoryName;
    /**
     * Nothing here creates this list, so it stays null until filled.
     */
    private List<Classification2> lastCategory;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<Classification2> getLastCategory() {
        return lastCategory;
    }

    public class Classification2 {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
