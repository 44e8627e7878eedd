/*
 * Holds one EventRepository, set at construction and never replaced.
 */
package holder;

import repository.EventRepository;

public final class DatabaseHolder {
    public final EventRepository repository;

    public DatabaseHolder(EventRepository repository) {
        this.repository = repository;
    }
}
