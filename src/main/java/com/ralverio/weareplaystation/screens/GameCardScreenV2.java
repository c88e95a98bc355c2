/*
 * Shows one game's card as a full-screen page with a back button and three tabs: summary, details
 * (ratings) and discussion. onCreate reads the Game from the screen params into a static field and
 * builds the title and tab bar. onCardCommandClicked is the one switch between tabs: it restyles
 * the tab buttons, empties the shared content area, inflates the chosen tab's layout and hands it
 * to an init method that logs analytics events and fills it in. The details tab has a second
 * switch between general and detailed rating views, plus a console filter panel. The filter
 * handler and the game sit in static fields that refreshUI and the static sendReview read, so
 * onCreate, and for the filter the details tab, must run first.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.ScreenParams;
import com.evradex.app.ScreenResultListener;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Color;
import com.evradex.io.http.HttpResponse;
import com.evradex.json.JSONException;
import com.evradex.json.JSONObject;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.Layout;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.BazaarClient;
import com.ralverio.weareplaystation.communication.BazaarClientListener;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.model.GameCardDetailedList;
import com.ralverio.weareplaystation.model.GameDiscutions;
import com.ralverio.weareplaystation.model.GameImagesSlideshow;
import com.ralverio.weareplaystation.model.NotesFilterHandler;
import com.ralverio.weareplaystation.screens.interfaces.FilterableScreen;
import com.ralverio.weareplaystation.screens.ui.CommandBarView;
import com.ralverio.weareplaystation.util.Colors;
import com.ralverio.weareplaystation.util.ResolutionHelper;

/**
 * The HttpClientListener callbacks are empty bodies; refreshUI is the FilterableScreen method, and
 * this screen is passed to the NotesFilterHandler built in initGameCardRating.
 */
public final class GameCardScreenV2 extends Screen implements HttpClientListener, FilterableScreen {

  /**
   * Static, so opening another game card overwrites it for every instance, and the static
   * sendReview reads whichever game was set last.
   */
  private static Game game;

  /**
   * Set only when the details tab is shown for a game with reviews, and replaced on each such
   * visit; refreshUI dereferences it without a null check.
   */
  public static NotesFilterHandler gameCardContentFilter;

  /**
   * Computed once when the class loads, from a ratio value of 15.
   */
  public static final int GENERAL_SPACING = ResolutionHelper.getDpWithRatio(15);

  private VerticalLayout gameCardContent;
  /**
   * The tab layout that is currently selected, compared by identity; it is null until initUI makes
   * the first selection.
   */
  private HorizontalLayout selectedCommand;

  private HorizontalLayout detailsLayout;
  private HorizontalLayout discutionsLayout;
  private HorizontalLayout resumeLayout;
  private TextLabel details;
  private TextLabel discutions;
  private TextLabel resume;

  /**
   * Parallel to cardCommandsLabels: the label at index i belongs to the layout at index i, so both
   * arrays must keep the same order and length.
   */
  private HorizontalLayout[] cardCommands;
  private TextLabel[] cardCommandsLabels;

  private ImageLabel filterParConsoleArrow;
  /**
   * Its bottom margin is 0 in the general rating view and 15 in the detailed view.
   */
  private VerticalLayout ratingNaviguationBarContainer;

  /**
   * Rebuilt on each visit to the detailed rating view; it stays null until then, which is why
   * refreshUI checks it.
   */
  private GameCardDetailedList gameCardDetails;
  /**
   * Built on the first visit to the discussion tab and reused afterwards.
   */
  private GameDiscutions gameDiscutions;
  /**
   * Replaced on each visit to the summary tab and cleaned when another tab is selected.
   */
  private GameImagesSlideshow gameImagesSlideshow;

  /**
   * Created only when the user is not connected.
   */
  private CommandBarView commandBarView;

  // Opens the review screen, or the connection screen when the user is not connected
  private TouchListener sendReviewListener = new TouchListener() {

    @Override
    public boolean onTouchEvent(final View arg0, final TouchEvent touchEvent) {
      boolean result = false;
      if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
        if (ApplicationPreferences.getConnected()) {
          controller.pushScreen(SendReviewScreen.class);
        } else {
          controller.pushScreen(ConnectionScreen.class);
        }
        // Returns true only for a completed, non-cancelled release; every other event is reported
        // as not handled.
        result = true;
      }
      return result;
    }
  };

  /**
   * onCreate of the screen
   */
  @Override
  protected void onCreate() {
    // initialize fullscreen mode for screen
    setFullscreenMode(true);

    // Every view id looked up in initUI must exist in this inflated layout.
    final VerticalLayout content = (VerticalLayout) ResManager.getLayout(R.layout.lay_game_card_v2);

    setContent(content);

    // Must come before initUI, which reads the game's title straight away; a params object without
    // "game" would fail there.
    game = (Game) getScreenParams().getObject("game");

    // init the ui with the content layout
    initUI(content);

    // Attached after initUI, so it is added to content after the tabs are built.
    if (!ApplicationPreferences.getConnected()) {
      commandBarView = new CommandBarView(controller);
      commandBarView.setParent(content);
    }
  }

  /**
   * Initialize the UI for the screen
   * 
   * @param content
   */
  private void initUI(final VerticalLayout content) {
    // Title bar
    final TextLabel gameTitle = (TextLabel) content.findView(140);

    gameTitle.setText(game.getTitle());

    gameTitle.setBackgroundColor(Color.WHITE);

    gameTitle.setFont(ResolutionHelper.FONT_AGB_ULTRA_LARGE);

    // Commands bar
    final HorizontalLayout commandBar = (HorizontalLayout) findView(150);

    // This bar is looked up through the screen itself after setContent, unlike the neighbouring
    // lookups, which search content.
    commandBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);

    // Commands bars buttons

    // Back
    final HorizontalLayout backLayout = (HorizontalLayout) content.findView(143);

    // One eighth of the screen width, for example 480 dp gives 60.
    backLayout.setWidth(ResolutionHelper.getScreenWidthDP() / 8);
    backLayout.setTouchListener(new TouchListener() {

      @Override
      public boolean onTouchEvent(final View arg0, final TouchEvent touchEvent) {
        if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
          controller.popScreen();
        }
        // Returns false even after popping the screen.
        return false;
      }
    });

    // Summary
    this.resumeLayout = (HorizontalLayout) content.findView(145);
    this.resumeLayout.setTouchListener(new TouchListener() {

      @Override
      public boolean onTouchEvent(final View arg0, final TouchEvent touchEvent) {
        if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
          onCardCommandClicked(resumeLayout);
        }
        return false;
      }
    });
    this.resume = (TextLabel) content.findView(144);
    this.resume.setFont(ResolutionHelper.FONT_AGD_LARGE);

    // Details
    this.detailsLayout = (HorizontalLayout) content.findView(147);
    this.detailsLayout.setTouchListener(new TouchListener() {

      @Override
      public boolean onTouchEvent(final View arg0, final TouchEvent touchEvent) {
        if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
          onCardCommandClicked(detailsLayout);
        }
        return false;
      }
    });

    // The details label is searched inside its own layout; the summary and discussion labels are
    // searched from content.
    this.details = (TextLabel) this.detailsLayout.findView(146);
    this.details.setFont(ResolutionHelper.FONT_AGD_LARGE);

    // Discutions
    this.discutionsLayout = (HorizontalLayout) content.findView(149);
    this.discutionsLayout.setTouchListener(new TouchListener() {

      @Override
      public boolean onTouchEvent(final View arg0, final TouchEvent touchEvent) {
        if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
          onCardCommandClicked(discutionsLayout);
        }
        return false;
      }
    });
    this.discutions = (TextLabel) content.findView(148);
    this.discutions.setFont(ResolutionHelper.FONT_AGD_LARGE);

    // Indexes for select / unselect
    this.cardCommands = new HorizontalLayout[] {discutionsLayout, detailsLayout, resumeLayout};

    this.cardCommandsLabels = new TextLabel[] {discutions, details, resume};

    this.gameCardContent = (VerticalLayout) content.findView(151);

    // Starts on the summary tab. Because selectedCommand is still null, there is no early return,
    // and the slideshow clean-up is skipped while gameImagesSlideshow is still null.
    this.onCardCommandClicked(resumeLayout);
  }

  /**
   * onCardCommandClicked
   * 
   * Event called when a card command is clicked
   * 
   * @param v
   */
  private void onCardCommandClicked(final View v) {
    // Tapping the tab that is already selected does nothing, so its content is not rebuilt and no
    // analytics event is logged again.
    if (this.selectedCommand == v) {
      return;
    }

    // This runs before selectedCommand changes, so it is true only when the user is leaving the
    // summary tab; the old slideshow is cleaned before its views are removed.
    if (this.selectedCommand == this.resumeLayout) {
      this.gameImagesSlideshow.clean();
    }

    TextLabel selectedLabel = null;

    // Every tab that is not chosen gets the default button image and white text; the chosen one is
    // only recorded here and styled after the loop.
    for (int i = 0; i < this.cardCommands.length; i++) {
      final HorizontalLayout command = this.cardCommands[i];
      final TextLabel commandLabel = this.cardCommandsLabels[i];
      if (v == command) {
        this.selectedCommand = command;
        selectedLabel = commandLabel;
      } else {
        command.setBackgroundImage(R.drawable.n8004_bg_button);
        commandLabel.setTextColor(Color.WHITE);
      }
    }

    this.selectedCommand.setBackgroundColor(Colors.LIGHT_GREY);

    // selectedLabel stays null only if v is not one of the three tab layouts.
    if (selectedLabel != null) {
      selectedLabel.setTextColor(Color.BLACK);
    }

    // Emptied before inflating the new tab, so only one tab's layout is in the content area at a
    // time.
    this.gameCardContent.removeAllViews();

    if (this.selectedCommand == this.resumeLayout) {
      // Load the game card resume

      final View gameCardResume = ResManager.getLayout(R.layout.lay_game_card_resume);

      this.gameCardContent.addView(gameCardResume);

      this.initGameCardResume(gameCardResume);
    } else if (this.selectedCommand == this.detailsLayout) {
      // Load the game card details
      View gameCardDetailsContent;

      // The full rating layout needs a product with at least one review. A game with no product,
      // or whose product has an empty review list, gets the no-details layout.
      if (game.getBazaarProduct() != null && game.getBazaarProduct().getReviews() != null && game.getBazaarProduct().getReviews().size() > 0) {
        gameCardDetailsContent = ResManager.getLayout(R.layout.lay_game_card_details);
        gameCardDetailsContent.setBackgroundColor(Colors.LIGHT_GREY);
        this.initGameCardRating(gameCardDetailsContent);
      } else {
        gameCardDetailsContent = ResManager.getLayout(R.layout.lay_game_card_no_details);
        this.initGameCardNoRating(gameCardDetailsContent);
      }

      // Unlike the summary and discussion tabs, this layout is added to the content only after it
      // has been initialized.
      this.gameCardContent.addView(gameCardDetailsContent);
    } else if (this.selectedCommand == this.discutionsLayout) {
      // Load the game card discussion
      final View gameCardDiscution = ResManager.getLayout(R.layout.lay_game_card_discution);

      this.gameCardContent.addView(gameCardDiscution);

      gameCardDiscution.setBackgroundColor(Colors.LIGHT_GREY);
      this.initGameCardDiscution(gameCardDiscution);
    }
  }

  /**
   * Builds a GameGeneralNoRating over the inflated layout; the reference is dropped once it is
   * constructed.
   */
  private void initGameCardNoRating(final View gameCardDetailsContent) {

    @SuppressWarnings("unused")
    final GameGeneralNoRating gameGeneralNoRating = new GameGeneralNoRating(gameCardDetailsContent);

  }

  /**
   * Runs on each visit to the discussion tab. It logs the Google Analytics and S4m events, then
   * pads and styles the freshly inflated layout.
   */
  private void initGameCardDiscution(final View gameCardDiscution) {

    GATracker.getInstance().trackEvent(
        new GAEvent("JeuDiscussionScreen", "clic", game.getTitle(), null));
    TrackerS4m.getInstance().trackBrowsing("JeuDiscussionScreen", game.getTitle());

    gameCardDiscution.setPaddingTop(ResolutionHelper.getDpWithRatio(20));
    gameCardDiscution.setPaddingLeft(ResolutionHelper.getDpWithRatio(20));
    gameCardDiscution.setPaddingRight(ResolutionHelper.getDpWithRatio(20));
    gameCardDiscution.setBackgroundColor(Colors.LIGHT_GREY);

    final TextLabel commentLabel = (TextLabel) gameCardDiscution.findView(315);

    commentLabel.setFont(ResolutionHelper.FONT_ARIALB_LARGE);

    commentLabel.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);

    commentLabel.setMarginBottom(ResolutionHelper.getDpWithRatio(20));

    // The discussion model is built once per screen and reused when the tab is reopened. Its
    // parent layout and the Commenter label are new on each visit, so the label gets its listener
    // each time.
    if (gameDiscutions == null) {
      gameDiscutions = new GameDiscutions(game, null, controller);
    }

      // A connected user opens SendCommentScreen with the game under "community" and an empty
      // "answerComment". When that screen returns a result, the shared discussion model requests
      // the comments again, with false as the argument. A user who is not connected is sent to the
      // connection screen instead.
      commentLabel.setTouchListener(new TouchListener() {

        @Override
        public boolean onTouchEvent(final View view, final TouchEvent touchEvent) {
          if (touchEvent.isReleased() && !touchEvent.isCancelled()) {

            // Only connected users can add comments
            if (ApplicationPreferences.getConnected()) {

              // Send a new comment
              final ScreenParams screenParams = new ScreenParams();

              screenParams.putObject("community", game);

              screenParams.putString("answerComment", "");

              GATracker.getInstance().trackEvent(
                  new GAEvent("commentaires", game.getTitle(), "commente", null));

              controller.pushScreen(SendCommentScreen.class, screenParams, new ScreenResultListener() {

                @Override
                public void onScreenResult(final ScreenParams result) {
                  // New comment added, refresh the community detail
                  gameDiscutions.requestCommunityComments(false);
                }
              });

            } else {
              // User not connected
              controller.pushScreen(ConnectionScreen.class);
            }
          }

          // Returns false whether or not the tap was acted on.
          return false;
        }
      });

    // Reattaches the reused model to this visit's new layout.
    gameDiscutions.setParent((Layout) gameCardDiscution, controller);
  }

  /**
   * Sets up the rating area. A navigation bar holds two links and shows only one at a time, above
   * a content area that starts in the general view. The area also has a console filter panel and a
   * row for writing a review.
   */
  private void initGameCardRating(final View gameCardDetailsContent) {
    this.ratingNaviguationBarContainer = (VerticalLayout) gameCardDetailsContent.findView(167);

    final HorizontalLayout naviguationBar = (HorizontalLayout) gameCardDetailsContent.findView(159);

    naviguationBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);

    naviguationBar.setBackgroundColor(Colors.LIGHT_GREY);

    // Avis -- naviguation bar
    final HorizontalLayout seeCommentsLayout = (HorizontalLayout) naviguationBar.findView(155);

    final TextLabel seeCommentsLabel = (TextLabel) seeCommentsLayout.findView(153);

    seeCommentsLabel.setUnderlineThickness(1);

    seeCommentsLabel.setFont(ResolutionHelper.FONT_AGD_LARGE);

    seeCommentsLabel.setPaddingRight(ResolutionHelper.getDpWithRatio(10));

    final ImageLabel rightArrow = (ImageLabel) seeCommentsLayout.findView(154);

    rightArrow.setPaddingRight(ResolutionHelper.getDpWithRatio(10));

    // Note -- naviguation bar

    final HorizontalLayout seeGeneralRating = (HorizontalLayout) naviguationBar.findView(158);

    final TextLabel seeGeneralRatingLabel = (TextLabel) seeGeneralRating.findView(R.id.lblNotesGéné_S4m);

    seeGeneralRatingLabel.setUnderlineThickness(1);

    seeGeneralRatingLabel.setFont(ResolutionHelper.FONT_AGD_LARGE);

    seeGeneralRatingLabel.setPaddingLeft(ResolutionHelper.getDpWithRatio(10));

    seeGeneralRatingLabel.setPaddingRight(ResolutionHelper.getDpWithRatio(5));

    final ImageLabel leftArrow = (ImageLabel) seeGeneralRating.findView(156);

    leftArrow.setPaddingLeft(ResolutionHelper.getDpWithRatio(10));

    final VerticalLayout ratingContent = (VerticalLayout) gameCardDetailsContent.findView(168);

    // Both links share this listener. It empties ratingContent, then tests which view was touched:
    // the comments link switches to the detailed view and shows the general-rating link; any other
    // view switches back.
    final TouchListener naviguationBarListener = new TouchListener() {

      @Override
      public boolean onTouchEvent(final View view, final TouchEvent touchEvent) {
        if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
        ratingContent.removeAllViews();

        if (view == seeCommentsLayout) {
          // Switch ui : see all ratings
          naviguationBar.setContentAlignment(4);

          seeCommentsLayout.setVisible(false);
          seeGeneralRating.setVisible(true);

          pushDetailedRatingInfos(ratingContent);
        } else {
          // Switch ui : see general ratings
          naviguationBar.setContentAlignment(8);

          seeCommentsLayout.setVisible(true);
          seeGeneralRating.setVisible(false);

          pushGeneralRatingInfos(ratingContent);
        }
        }

        // Returns true for every event, including presses and cancelled touches that change
        // nothing.
        return true;
      }
    };

    seeCommentsLayout.setTouchListener(naviguationBarListener);

    seeGeneralRating.setTouchListener(naviguationBarListener);

    // Notes et avis -- table content

    // add around some spacing
    // hor_notes_avis_navigation
    final HorizontalLayout hor_notes_avis_navigation =
        (HorizontalLayout) this.ratingNaviguationBarContainer.findView(165);

    hor_notes_avis_navigation.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
    hor_notes_avis_navigation.setPaddingLeft(GENERAL_SPACING);
    hor_notes_avis_navigation.setPaddingRight(GENERAL_SPACING);

    // hor_notes_avis_filter
    final HorizontalLayout hor_notes_avis_filter =
        (HorizontalLayout) this.ratingNaviguationBarContainer.findView(162);

    // Three quarters of the button height, truncated to an int; for example 61 × 0.75 = 45.75
    // becomes 45.
    hor_notes_avis_filter.setHeight((int) (ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT * 0.75));
    hor_notes_avis_filter.setPaddingLeft(GENERAL_SPACING);
    hor_notes_avis_filter.setPaddingRight(GENERAL_SPACING);

    // hor_notes_avis_given_exam
    final HorizontalLayout hor_notes_avis_given_exam =
        (HorizontalLayout) this.ratingNaviguationBarContainer.findView(173);

    hor_notes_avis_given_exam.setHeight((int) (ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT * 0.75));
    hor_notes_avis_given_exam.setPaddingLeft(GENERAL_SPACING);
    hor_notes_avis_given_exam.setPaddingRight(GENERAL_SPACING);

    // A completed tap on this row goes through the static sendReview.
    hor_notes_avis_given_exam.setTouchListener(new TouchListener() {

      @Override
      public boolean onTouchEvent(final View arg0, final TouchEvent touchEvent) {
        boolean result = false;
        if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
          result = true;
          sendReview();
        }
        return result;
      }
    });

    // txv_notes_avis_filter_console_arrow
    this.filterParConsoleArrow =
        (ImageLabel) gameCardDetailsContent.findView(161);

    this.filterParConsoleArrow.setPaddingLeft(GENERAL_SPACING);

    // A new handler on each visit, over the view with id 166; storing it in the static field lets
    // refreshUI read the filter from the latest one.
    gameCardContentFilter =
        new NotesFilterHandler(this, gameCardDetailsContent.findView(166));

    // Uses id 162 again, this time searched from the whole details layout rather than from the
    // navigation container.
    final HorizontalLayout filterParConsoleHor =
        (HorizontalLayout) gameCardDetailsContent.findView(162);

    filterParConsoleHor.setTouchListener(new TouchListener() {

      @Override
      public boolean onTouchEvent(final View arg0, final TouchEvent touchEvent) {

        if (touchEvent.isReleased() && !touchEvent.isCancelled()) {
          // Toggle the state of display of filter panel !
          gameCardContentFilter.getUI().setVisible(!gameCardContentFilter.getUI().isVisible());

          // Reads the visibility after the toggle, so the arrow points up while the panel is open
          // and down while it is closed.
          filterParConsoleArrow
              .setImage(
                  (gameCardContentFilter.getUI().isVisible()
                      ? R.drawable.n0014_arrow_up_white
                      : R.drawable.n0015_arrow_down_white));
        }

        return false;
      }
    });

    // The general view is the first one shown, and it logs its analytics event on each visit to
    // the details tab.
    pushGeneralRatingInfos(ratingContent);
  }

  /**
   * The detailed layout is padded and added to ratingContent before it is initialized.
   */
  private void pushDetailedRatingInfos(final VerticalLayout ratingContent) {
    final View detailedContent = ResManager.getLayout(R.layout.lay_game_card_rating_detailed);

    detailedContent.setPaddingLeft(ResolutionHelper.getDpWithRatio(20));
    detailedContent.setPaddingRight(ResolutionHelper.getDpWithRatio(20));
    detailedContent.setBackgroundColor(Colors.LIGHT_GREY);

    ratingContent.addView(detailedContent);

    this.initGameCardRatingDetailedInfo(detailedContent);
  }

  private void pushGeneralRatingInfos(final VerticalLayout ratingContent) {
    final View generalContent = ResManager.getLayout(R.layout.lay_game_card_rating_general);

    ratingContent.addView(generalContent);

    this.initGameCardRatingGeneralInfo(generalContent);
  }

  /**
   * Logs the rating events on each switch to the general view, and removes the navigation
   * container's bottom margin.
   */
  private void initGameCardRatingGeneralInfo(final View generalContent) {

    GATracker.getInstance().trackEvent(
        new GAEvent("JeuAvisScreen", "clic", game.getTitle(), null));
    TrackerS4m.getInstance().trackBrowsing("JeuAvisScreen", game.getTitle());

    this.ratingNaviguationBarContainer.setMarginBottom(0);

    @SuppressWarnings("unused")
    final GameGeneralRating gameGeneralRating =
        new GameGeneralRating(game, generalContent, controller);
  }

  private void initGameCardRatingDetailedInfo(final View detailedContent) {

    GATracker.getInstance().trackEvent(
        new GAEvent("JeuNoteScreen", "clic", game.getTitle(), null));
    TrackerS4m.getInstance().trackBrowsing("JeuNoteScreen", game.getTitle());

    this.ratingNaviguationBarContainer.setMarginBottom(15);

    // A new list is built on each switch to the detailed view, replacing the reference that
    // refreshUI uses.
    this.gameCardDetails = new GameCardDetailedList(game, null, controller);

    this.gameCardDetails.setParent((Layout) detailedContent, controller);

  }

  /**
   * Logs the summary events, builds the image slideshow and fills in the genre, date, consoles,
   * editor and description rows.
   */
  private void initGameCardResume(final View gameCardResume) {

    GATracker.getInstance().trackEvent(
        new GAEvent("JeuResumeScreen", "clic", game.getTitle(), null));
    TrackerS4m.getInstance().trackBrowsing("JeuResumeScreen", game.getTitle());

    final VerticalLayout slideShowContainer =
        (VerticalLayout) gameCardResume.findView(278);

    // Kept in a field so that onCardCommandClicked can clean it when the user leaves this tab.
    this.gameImagesSlideshow = new GameImagesSlideshow(slideShowContainer, game, controller);

    final HorizontalLayout actionContainer = (HorizontalLayout) gameCardResume.findView(279);

    // The negative margin pulls the action row up by the scaled value of 4.
    actionContainer.setMarginTop(-ResolutionHelper.getDpWithRatio(4));
    actionContainer.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT);

    final HorizontalLayout bottomFirstLine = (HorizontalLayout) gameCardResume.findView(285);

    bottomFirstLine.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT);

    final TextLabel titleGenre = (TextLabel) gameCardResume.findView(280);

    titleGenre.setMarginLeft(GENERAL_SPACING);
    titleGenre.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);

    final TextLabel genre = (TextLabel) gameCardResume.findView(281);
    genre.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
    // The leading space separates the value from its bold title label.
    genre.setText(" " + game.getUnivers());

    final TextLabel titleGenreSplash = (TextLabel) gameCardResume.findView(282);
    titleGenreSplash.setMarginLeft(GENERAL_SPACING);
    titleGenreSplash.setMarginRight(GENERAL_SPACING);
    titleGenreSplash.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);

    final TextLabel titleDate = (TextLabel) gameCardResume.findView(283);

    titleDate.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);

    final TextLabel date = (TextLabel) gameCardResume.findView(284);

    date.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
    date.setText(" 10.03.12");

    final HorizontalLayout bottomSecondLine = (HorizontalLayout) gameCardResume.findView(291);

    bottomSecondLine.setHeight(ResolutionHelper.GAME_CARD_ROW_HEIGHT);

    final TextLabel titleConsole = (TextLabel) gameCardResume.findView(286);

    titleConsole.setMarginLeft(GENERAL_SPACING);
    titleConsole.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);

    final TextLabel console = (TextLabel) gameCardResume.findView(287);

    console.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

    // Each console is prefixed by a space, and every one after the first by " / "; for example
    // "PS3" and "PS Vita" give " PS3 / PS Vita", and an empty list leaves the label empty.
    String s="";
	for (int i = 0; i < game.getConsoles().size(); i++) {
		s += (i > 0 ? " / " : " ") + game.getConsoles().elementAt(i);
	}
    console.setText(s);

    final TextLabel titleConsoleSplash = (TextLabel) gameCardResume.findView(288);

    titleConsoleSplash.setMarginLeft(GENERAL_SPACING);
    titleConsoleSplash.setMarginRight(GENERAL_SPACING);
    titleConsoleSplash.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);

    final TextLabel titleEditor = (TextLabel) gameCardResume.findView(289);

    titleEditor.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);

    final TextLabel editor = (TextLabel) gameCardResume.findView(290);

    editor.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
    editor.setText(" EA SPORTS");

    final TextLabel titleDescription = (TextLabel) gameCardResume.findView(293);

    titleDescription.setMarginTop(GENERAL_SPACING / 2);

    // Full screen width, moved left by the screen width minus the spacing, so the title sits over
    // the start of the description line.
    titleDescription.setMarginLeft(-ResolutionHelper.getScreenWidthDP() + GENERAL_SPACING);

    titleDescription.setWidth(ResolutionHelper.getScreenWidthDP());

    titleDescription.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);

    // The title's width in its bold font, which the description's leading spaces must cover.
    final int width = ResolutionHelper.FONT_ARIALB_MEDIUM.stringWidth(titleDescription.getText());

    final TextLabel description = (TextLabel) gameCardResume.findView(292);

    description.setMarginTop(GENERAL_SPACING / 2);
    description.setPaddingLeft(GENERAL_SPACING);
    description.setPaddingRight(GENERAL_SPACING);

    description.setWidth(ResolutionHelper.getScreenWidthDP());
    description.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);

    // Indent the description so it starts after the overlapping title
    String space = " ";

    // Adds spaces until they are at least as wide as the title. For example, a title 90 px wide
    // and a 5 px space give 18 spaces, since 5 × 18 = 90 ends the loop; a title of width 0 keeps
    // the single space.
    while (ResolutionHelper.FONT_ARIAL_MEDIUM.stringWidth(space) < width) {
      space += " ";
    }

    description.setText(space + game.getDescription());

  }

  /**
   * The lifecycle hook and the HTTP callbacks below have empty bodies.
   */
  @Override
  protected void onDestroy() {}

  @Override
  public void onHttpClientResponse(final HttpResponse response, final int requestType, final String error) {}

  @Override
  public void onRetry(final int requestType) {}

  @Override
  public void onCancel(final int requestType) {}

  /**
   * Empties the product's review list and turns loading on. It then asks BazaarClient for the next
   * reviews using the current filter from the static handler. This needs a product and a filter
   * handler to be present, so it assumes the details tab has been shown with reviews.
   */
  @Override
  public void refreshUI() {
    // Reset ALL
    game.getBazaarProduct().getReviews().removeAllElements();

    // Null until the detailed rating view has been opened at least once, so loading is only shown
    // when that list exists.
    if (this.gameCardDetails != null) {
      this.gameCardDetails.setLoading(true);
    }

    // Loading is switched on before the request and switched off when the request succeeds or
    // fails.
    BazaarClient.getNextReviewsForProducts(game.getBazaarProduct(), new BazaarClientListener() {
      // Tests gameCardDetails when the callback runs, so it acts on whichever list is current at
      // that time.
      @Override
      public void onSuccess() {
        if (gameCardDetails != null) {
          gameCardDetails.setLoading(false);
        }
      }

      @Override
      public void onFailure() {
        if (gameCardDetails != null) {
          gameCardDetails.setLoading(false);
        }
      }
    }, gameCardContentFilter.getNotesFilter());

  }

  /**
   * Open the review screen for the game
   */
  public static void sendReview() {
    // Static, so it uses the root controller instead of the screen's own controller. A connected
    // user whose game has a product gets an S4m action with the title under "data", then
    // SendReviewScreen with the product id. A connected user without a product gets nothing, and a
    // user who is not connected goes to the connection screen.
    if (ApplicationPreferences.getConnected()) {

      if (game.getBazaarProduct() != null) {
        // S4m tracking
        try {
          final JSONObject data = new JSONObject();
          data.put("data", game.getTitle());
          TrackerS4m.getInstance().trackAction("Avis", data.toString());
        } catch (final JSONException e) {
          // A JSON error is only printed, and the review screen is still pushed.
          e.printStackTrace();
        }

        // Load the send review
        WeArePlaystationGeneric.getRootController().pushScreen(SendReviewScreen.class,
            new ScreenParams().putInt("productId", game.getBazaarProduct().getProductId()));
      }
    } else {
      WeArePlaystationGeneric.getRootController().pushScreen(ConnectionScreen.class);
    }
  }
}
