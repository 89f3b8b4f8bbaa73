/*
 * Android view model that routes the animation and background lists through one ModelRepository.
 * Getters return the repository's LiveData, and setters hand a new list to the repository's insert
 * methods.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.widget.clocka.data.room_sqlite.ModelRepository;

import java.util.List;

import model.AnimItem;
import model.BackgroundItem;

/** The activity-scoped model of the content lists, cached through ModelRepository. */
public class WidgetViewModel extends AndroidViewModel {

    private final ModelRepository repository;

    public WidgetViewModel(@NonNull Application application) {
        super(application);
        // Built with the application rather than an activity, so the repository outlives
        // configuration changes without holding a view.
        repository = new ModelRepository(application);
    }

    public LiveData<List<AnimItem>> getAnimList() {
        return repository.observeAnimModels();
    }

    public LiveData<List<BackgroundItem>> getBackgroundList() {
        return repository.observeBackgroundModels();
    }

    public void setAnimList(List<AnimItem> list) {
        repository.insertAnimModels(list);
    }

    public void setBackgroundList(List<BackgroundItem> list) {
        repository.insertBackgroundModels(list);
    }
}
