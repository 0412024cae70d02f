/*
 * Views that carry a MenuItemData expose it through this getter and setter pair.
 */
package unnamed;

public interface MenuItemView {
    MenuItemData getItemData();

    void setItemData(MenuItemData itemData);
}
