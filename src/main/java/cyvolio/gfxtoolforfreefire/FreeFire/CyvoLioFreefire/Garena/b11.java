package cyvolio.gfxtoolforfreefire.FreeFire.CyvoLioFreefire.Garena;

/**
 * b13 writes its log lines under this class's simple name.
 */
public class b11 {
}
