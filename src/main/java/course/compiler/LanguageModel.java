/*
 * Gson-mapped description of one compiler language, with each field read from the JSON key named
 * in its SerializedName; the console fragment reads its example as starting code.
 */
package course.compiler;

public class LanguageModel {

  @com.google.gson.annotations.SerializedName("language_name")
  private String languageName;
  @com.google.gson.annotations.SerializedName("server_lang")
  private String serverLang;
  @com.google.gson.annotations.SerializedName("version")
  private String version;
  @com.google.gson.annotations.SerializedName("folder_name")
  private String folderName;
  @com.google.gson.annotations.SerializedName("extension")
  private String extension;
  @com.google.gson.annotations.SerializedName("example")
  private String example;
  /**
   * Not set by the constructor and without a getter here, so it stays null unless Gson fills it
   * from "language_id".
   */
  @com.google.gson.annotations.SerializedName("language_id")
  private Integer languageId;

  public LanguageModel(String languageName, String serverLang, String version, String folderName, String extension, String example) {
    this.languageName = languageName;
    this.serverLang = serverLang;
    this.version = version;
    this.folderName = folderName;
    this.extension = extension;
    this.example = example;
  }

  public String getExample() {
    return example;
  }

  public String getLanguageName() {
    return languageName;
  }

  public String getServerLang() {
    return serverLang;
  }

  public String getVersion() {
    return version;
  }

}
