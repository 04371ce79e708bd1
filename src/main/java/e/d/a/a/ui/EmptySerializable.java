/*
 * Serializable marker type with no fields or behaviour of its own.
 */
package e.d.a.a.ui;

import java.io.Serializable;

public class EmptySerializable implements Serializable {
}
