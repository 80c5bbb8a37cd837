package rewards;

/** Another name for rewards.YardRewardsProcessor, as ReservationRepositoryFactory names it. */
public interface RewardsProcessor extends YardRewardsProcessor {}
