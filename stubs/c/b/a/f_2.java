// Stand-in for PRDownloader's Priority.
package c.b.a;

public enum f_2 {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
