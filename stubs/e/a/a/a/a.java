// Stand-in for the library interface known only by its shrunk name e.a.a.a.a, which the search screen
// implements without using any member of it.
package e.a.a.a;

public interface a {
}
