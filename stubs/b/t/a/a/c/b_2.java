// Stand-in for DBFlow 4.x's config.DatabaseDefinition under its scrambled name b.t.a.a.c.b_2 (not
// served). It is the same class as b.t.a.a.c.DatabaseDefinition, reached under a second name.
package b.t.a.a.c;

public abstract class b_2 extends DatabaseDefinition {
}
