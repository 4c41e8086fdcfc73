// Stand-in for a library listener type known only by its shrunk name: a_3 takes a gb.b_2 value.
package gb;

public interface a_2 {
    interface a_3 {
        void g(b_2 value);
    }
}
