package com.dalviria.easyandroid.bind;

/**
 * <b>描述:</b>View组件和对应父类布局的绑定信息<br>
 */
public class ViewBindInfo {

    /**
     * 父类布局ID
     */
    public int parentId;

    /**
     * 绑定组件的标识
     */
    public Object value;

    @Override
    public boolean equals(Object o) {
        // Equal when both value and parentId match; value may be null.
        boolean result = true;
        if (!(o instanceof ViewBindInfo)) {
            result = false;
        } else if (value == null ? ((ViewBindInfo) o).value != null :
                !value.equals(((ViewBindInfo) o).value)) {
            result = false;
        } else if (parentId != ((ViewBindInfo) o).parentId) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // parentId is mixed into the value's hash (0 for a null value): value hash 6 with parentId 3
        // gives 6 ^ 3 = 5.
        return (value == null ? 0 : value.hashCode()) ^ parentId;
    }
}
