/*
 * Holds typed references to the views of the activity_main layout, so callers reach them through
 * fields instead of repeated lookups. Callers get an instance from inflate, which inflates
 * R.layout.activity_main and passes the result to bind, or from bind directly on a view that has
 * already been inflated. bind searches the given root for every ID in a fixed order and throws
 * NullPointerException naming the first ID it cannot find, so a returned binding never holds a
 * null field. The root must be a RelativeLayout, because bind casts it before calling the private
 * constructor, and the final fields are never reassigned afterwards.
 */
package com.example.medcuida.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.medcuida.pro.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed only through getRoot; it is typed RelativeLayout because bind
   * casts the root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is filled by bind from an R.id lookup under the root and is non-null
   * once construction finishes; being final, each keeps pointing at the same view object for the
   * life of the binding even if the hierarchy later changes.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final MaterialButton btnEditarDados;

  @NonNull
  public final ImageButton btnGoTodayIconHist;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final ImageButton btnNextDayHist;

  @NonNull
  public final ImageButton btnPrevDayHist;

  /**
   * Declared as LinearLayout, so bind's assignment from the generic lookup inserts a cast; if the
   * view with R.id.btn_select_date_hist has another type, bind fails with ClassCastException
   * instead of taking the null branch.
   */
  @NonNull
  public final LinearLayout btnSelectDateHist;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextInputEditText editSearchPacientes;

  @NonNull
  public final FloatingActionButton fabAddConsulta;

  @NonNull
  public final FloatingActionButton fabAddPaciente;

  @NonNull
  public final ImageView icDarkMode;

  @NonNull
  public final ShapeableImageView imgPerfilHeader;

  @NonNull
  public final ShapeableImageView imgPerfilMain;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final RecyclerView recyclerAceites;

  @NonNull
  public final RecyclerView recyclerAgenda;

  @NonNull
  public final RecyclerView recyclerConsultas;

  @NonNull
  public final TextInputLayout searchLayoutPacientes;

  @NonNull
  public final SwitchCompat switchDarkMode;

  @NonNull
  public final TextView textAceitesEmpty;

  @NonNull
  public final TextView textAgendaInfoHist;

  @NonNull
  public final TextView textAgendaVazia;

  @NonNull
  public final TextView textEmptyState;

  @NonNull
  public final TextView textSelectedDateFullHist;

  @NonNull
  public final TextView tvCedula;

  @NonNull
  public final TextView tvEmailMedico;

  @NonNull
  public final TextView tvEspecialidade;

  @NonNull
  public final TextView tvGreetingMain;

  @NonNull
  public final TextView tvHorarioPerfil;

  @NonNull
  public final TextView tvNomeMedico;

  @NonNull
  public final LinearLayout viewAceites;

  @NonNull
  public final LinearLayout viewAgenda;

  @NonNull
  public final LinearLayout viewPacientes;

  @NonNull
  public final LinearLayout viewPerfil;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked for
   * null; the constructor therefore does no checks of its own.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull MaterialButton btnEditarDados,
      @NonNull ImageButton btnGoTodayIconHist, @NonNull MaterialButton btnLogout,
      @NonNull ImageButton btnNextDayHist, @NonNull ImageButton btnPrevDayHist,
      @NonNull LinearLayout btnSelectDateHist, @NonNull CalendarView calendarView,
      @NonNull FrameLayout container, @NonNull TextInputEditText editSearchPacientes,
      @NonNull FloatingActionButton fabAddConsulta, @NonNull FloatingActionButton fabAddPaciente,
      @NonNull ImageView icDarkMode, @NonNull ShapeableImageView imgPerfilHeader,
      @NonNull ShapeableImageView imgPerfilMain, @NonNull LinearLayout layTop,
      @NonNull RecyclerView recyclerAceites, @NonNull RecyclerView recyclerAgenda,
      @NonNull RecyclerView recyclerConsultas, @NonNull TextInputLayout searchLayoutPacientes,
      @NonNull SwitchCompat switchDarkMode, @NonNull TextView textAceitesEmpty,
      @NonNull TextView textAgendaInfoHist, @NonNull TextView textAgendaVazia,
      @NonNull TextView textEmptyState, @NonNull TextView textSelectedDateFullHist,
      @NonNull TextView tvCedula, @NonNull TextView tvEmailMedico, @NonNull TextView tvEspecialidade,
      @NonNull TextView tvGreetingMain, @NonNull TextView tvHorarioPerfil,
      @NonNull TextView tvNomeMedico, @NonNull LinearLayout viewAceites,
      @NonNull LinearLayout viewAgenda, @NonNull LinearLayout viewPacientes,
      @NonNull LinearLayout viewPerfil) {
    // Plain field assignments; order has no effect since nothing here reads another field.
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnEditarDados = btnEditarDados;
    this.btnGoTodayIconHist = btnGoTodayIconHist;
    this.btnLogout = btnLogout;
    this.btnNextDayHist = btnNextDayHist;
    this.btnPrevDayHist = btnPrevDayHist;
    this.btnSelectDateHist = btnSelectDateHist;
    this.calendarView = calendarView;
    this.container = container;
    this.editSearchPacientes = editSearchPacientes;
    this.fabAddConsulta = fabAddConsulta;
    this.fabAddPaciente = fabAddPaciente;
    this.icDarkMode = icDarkMode;
    this.imgPerfilHeader = imgPerfilHeader;
    this.imgPerfilMain = imgPerfilMain;
    this.layTop = layTop;
    this.recyclerAceites = recyclerAceites;
    this.recyclerAgenda = recyclerAgenda;
    this.recyclerConsultas = recyclerConsultas;
    this.searchLayoutPacientes = searchLayoutPacientes;
    this.switchDarkMode = switchDarkMode;
    this.textAceitesEmpty = textAceitesEmpty;
    this.textAgendaInfoHist = textAgendaInfoHist;
    this.textAgendaVazia = textAgendaVazia;
    this.textEmptyState = textEmptyState;
    this.textSelectedDateFullHist = textSelectedDateFullHist;
    this.tvCedula = tvCedula;
    this.tvEmailMedico = tvEmailMedico;
    this.tvEspecialidade = tvEspecialidade;
    this.tvGreetingMain = tvGreetingMain;
    this.tvHorarioPerfil = tvHorarioPerfil;
    this.tvNomeMedico = tvNomeMedico;
    this.viewAceites = viewAceites;
    this.viewAgenda = viewAgenda;
    this.viewPacientes = viewPacientes;
    this.viewPerfil = viewPerfil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so LayoutInflater has no parent from which to build
    // LayoutParams, and the root's layout_ attributes are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true: with true,
    // LayoutInflater returns the parent rather than the layout's own root, and bind would then
    // receive and cast the wrong view; the parent is still passed so its LayoutParams type is used
    // for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly; the
    // @Nullable parent is only valid together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the lookups and the returned root are the same
    // whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Every failed check breaks to the code after this block with id still holding the ID just
    // searched, e.g. if R.id.calendarView is absent, id equals R.id.calendarView, the seven views
    // found before it are discarded, and the later IDs are never searched.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_editar_dados;
      MaterialButton btnEditarDados = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarDados == null) {
        break missingId;
      }

      id = R.id.btn_go_today_icon_hist;
      ImageButton btnGoTodayIconHist = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTodayIconHist == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_next_day_hist;
      ImageButton btnNextDayHist = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDayHist == null) {
        break missingId;
      }

      id = R.id.btn_prev_day_hist;
      ImageButton btnPrevDayHist = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevDayHist == null) {
        break missingId;
      }

      id = R.id.btn_select_date_hist;
      LinearLayout btnSelectDateHist = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDateHist == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_search_pacientes;
      TextInputEditText editSearchPacientes = ViewBindings.findChildViewById(rootView, id);
      if (editSearchPacientes == null) {
        break missingId;
      }

      id = R.id.fab_add_consulta;
      FloatingActionButton fabAddConsulta = ViewBindings.findChildViewById(rootView, id);
      if (fabAddConsulta == null) {
        break missingId;
      }

      id = R.id.fab_add_paciente;
      FloatingActionButton fabAddPaciente = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPaciente == null) {
        break missingId;
      }

      id = R.id.ic_dark_mode;
      ImageView icDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (icDarkMode == null) {
        break missingId;
      }

      id = R.id.img_perfil_header;
      ShapeableImageView imgPerfilHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgPerfilHeader == null) {
        break missingId;
      }

      id = R.id.img_perfil_main;
      ShapeableImageView imgPerfilMain = ViewBindings.findChildViewById(rootView, id);
      if (imgPerfilMain == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.recycler_aceites;
      RecyclerView recyclerAceites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAceites == null) {
        break missingId;
      }

      id = R.id.recycler_agenda;
      RecyclerView recyclerAgenda = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAgenda == null) {
        break missingId;
      }

      id = R.id.recycler_consultas;
      RecyclerView recyclerConsultas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConsultas == null) {
        break missingId;
      }

      id = R.id.search_layout_pacientes;
      TextInputLayout searchLayoutPacientes = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutPacientes == null) {
        break missingId;
      }

      id = R.id.switch_dark_mode;
      SwitchCompat switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.text_aceites_empty;
      TextView textAceitesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textAceitesEmpty == null) {
        break missingId;
      }

      id = R.id.text_agenda_info_hist;
      TextView textAgendaInfoHist = ViewBindings.findChildViewById(rootView, id);
      if (textAgendaInfoHist == null) {
        break missingId;
      }

      id = R.id.text_agenda_vazia;
      TextView textAgendaVazia = ViewBindings.findChildViewById(rootView, id);
      if (textAgendaVazia == null) {
        break missingId;
      }

      id = R.id.text_empty_state;
      TextView textEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyState == null) {
        break missingId;
      }

      id = R.id.text_selected_date_full_hist;
      TextView textSelectedDateFullHist = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedDateFullHist == null) {
        break missingId;
      }

      id = R.id.tv_cedula;
      TextView tvCedula = ViewBindings.findChildViewById(rootView, id);
      if (tvCedula == null) {
        break missingId;
      }

      id = R.id.tv_email_medico;
      TextView tvEmailMedico = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailMedico == null) {
        break missingId;
      }

      id = R.id.tv_especialidade;
      TextView tvEspecialidade = ViewBindings.findChildViewById(rootView, id);
      if (tvEspecialidade == null) {
        break missingId;
      }

      id = R.id.tv_greeting_main;
      TextView tvGreetingMain = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingMain == null) {
        break missingId;
      }

      id = R.id.tv_horario_perfil;
      TextView tvHorarioPerfil = ViewBindings.findChildViewById(rootView, id);
      if (tvHorarioPerfil == null) {
        break missingId;
      }

      id = R.id.tv_nome_medico;
      TextView tvNomeMedico = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeMedico == null) {
        break missingId;
      }

      id = R.id.view_aceites;
      LinearLayout viewAceites = ViewBindings.findChildViewById(rootView, id);
      if (viewAceites == null) {
        break missingId;
      }

      id = R.id.view_agenda;
      LinearLayout viewAgenda = ViewBindings.findChildViewById(rootView, id);
      if (viewAgenda == null) {
        break missingId;
      }

      id = R.id.view_pacientes;
      LinearLayout viewPacientes = ViewBindings.findChildViewById(rootView, id);
      if (viewPacientes == null) {
        break missingId;
      }

      id = R.id.view_perfil;
      LinearLayout viewPerfil = ViewBindings.findChildViewById(rootView, id);
      if (viewPerfil == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no null argument reaches the constructor; the
      // cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation, btnEditarDados,
          btnGoTodayIconHist, btnLogout, btnNextDayHist, btnPrevDayHist, btnSelectDateHist,
          calendarView, container, editSearchPacientes, fabAddConsulta, fabAddPaciente, icDarkMode,
          imgPerfilHeader, imgPerfilMain, layTop, recyclerAceites, recyclerAgenda,
          recyclerConsultas, searchLayoutPacientes, switchDarkMode, textAceitesEmpty,
          textAgendaInfoHist, textAgendaVazia, textEmptyState, textSelectedDateFullHist, tvCedula,
          tvEmailMedico, tvEspecialidade, tvGreetingMain, tvHorarioPerfil, tvNomeMedico,
          viewAceites, viewAgenda, viewPacientes, viewPerfil);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view, e.g. one ending in id/view_perfil, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets an exception whose message points at the
    // first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
