package b.l.a.i;

/**
 * A dialog as button callbacks receive it.
 */
public interface Dialog {
}
