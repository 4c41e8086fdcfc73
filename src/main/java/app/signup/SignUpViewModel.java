/*
 * Gives the sign-up screen a LanguageRepository opened on Realm's default configuration, built
 * once per view model.
 */
package app.signup;

import androidx.lifecycle.ViewModel;

import app.data.realm.LanguageRepository;

public class SignUpViewModel extends ViewModel
{
    public final LanguageRepository repository;

    public SignUpViewModel()
    {
        this.repository = new LanguageRepository( io.realm.Realm.getDefaultConfiguration() );
    }
}
