package course.compiler;

public class LanguageModel {

  @fc.b_2("language_name")
  private String languageName;
  @fc.b_2("server_lang")
  private String serverLang;
  @fc.b_2("version")
  private String version;
  @fc.b_2("folder_name")
  private String folderName;
  @fc.b_2("extension")
  private String extension;
  @fc.b_2("example")
  private String example;
  @fc.b_2("language_id")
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
