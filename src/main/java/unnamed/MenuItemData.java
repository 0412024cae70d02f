package unnamed;

/**
 * The data of one menu item.
 */
public abstract class MenuItemData {
}
