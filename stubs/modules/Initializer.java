// Stand-in for ExoPlayer's Extractor: one container-format reader (the pools only create them).
package modules;

public interface Initializer {
}
