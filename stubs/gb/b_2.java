// Stand-in for a library value type known only by its shrunk name, passed to gb.a_2.a_3.
package gb;

public class b_2 {
}
