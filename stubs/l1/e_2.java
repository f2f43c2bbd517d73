// Stand-in for an animation library type under its short name: only the type is used (a field).
package l1;

public class e_2 {
}
