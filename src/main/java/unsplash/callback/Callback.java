/*
 * A generic interface with type parameters P and A and no methods; PhotoSelectListener implements
 * it.
 */
package unsplash.callback;

public interface Callback <P, A> {

}
