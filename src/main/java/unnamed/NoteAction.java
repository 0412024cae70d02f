/*
 * Runnable that applies one note change through the view model's repository, chosen by kind: 0
 * deletes, 1 flips pinned, 2 flips favorite, and any other value saves the note as it is. The
 * toggles change the Note object itself before the update, so anyone holding that reference sees
 * the new flag.
 */
package unnamed;

import me.norsavia.daywiseplanner.models.Note;

public final class NoteAction implements Runnable {
    public final int kind;
    public final Note note;
    public final NotesViewModel viewModel;

    public NoteAction(NotesViewModel viewModel, Note note, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.note = note;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.viewModel.repository.delete(this.note);
                return;
            case 1:
                NotesViewModel viewModel = this.viewModel;
                Note note = this.note;
                // The flag is read when run is called, so running the same action twice restores
                // the original value.
                note.setPinned(!note.isPinned());
                viewModel.repository.update(note);
                return;
            case 2:
                NotesViewModel viewModel2 = this.viewModel;
                Note note2 = this.note;
                note2.setFavorite(!note2.isFavorite());
                viewModel2.repository.update(note2);
                return;
            default:
                NotesViewModel viewModel3 = this.viewModel;
                viewModel3.repository.update(this.note);
                return;
        }
    }
}
