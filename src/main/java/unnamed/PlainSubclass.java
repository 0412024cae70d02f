/*
 * Final subclass of BaseComponent that adds no members or behavior of its own.
 */
package unnamed;

public final class PlainSubclass extends BaseComponent {
	
}
