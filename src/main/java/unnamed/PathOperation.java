/*
 * Abstract ShapeOperation subtype that declares no members of its own.
 */
package unnamed;

public abstract class PathOperation extends ShapeOperation {
}
