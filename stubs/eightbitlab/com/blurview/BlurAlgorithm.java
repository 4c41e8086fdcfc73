// Stands in for the BlurView library's blur algorithm type (not served); the stand-in view
// dims instead of blurring, so an algorithm only names itself.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
