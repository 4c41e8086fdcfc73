package glide.module;

/** A module found through the manifest: registers components and applies options. */
@Deprecated
public interface GlideModule extends LibraryModule, AppModule {
}
